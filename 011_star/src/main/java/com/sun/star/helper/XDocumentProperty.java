/*
 * Declares one document property with its name, type code, value, and an optional link to document
 * content with its source. UNOTYPEINFO indexes the 11 methods from 0 to 10 in declaration order.
 * Only getValue and getLinkSource carry flag 64 rather than 0, and they are the two getters
 * returning Object. setType takes the same byte type code that the collection's Add accepts.
 */
package com.sun.star.helper;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XDocumentProperty extends XHelperInterface {

    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "Delete", 0, 0 ),
        new MethodTypeInfo( "getName", 1, 0 ),
        new MethodTypeInfo( "setName", 2, 0 ),
        new MethodTypeInfo( "getType", 3, 0 ),
        new MethodTypeInfo( "setType", 4, 0 ),
        new MethodTypeInfo( "getLinkToContent", 5, 0 ),
        new MethodTypeInfo( "setLinkToContent", 6, 0 ),
        new MethodTypeInfo( "getValue", 7, 64 ),
        new MethodTypeInfo( "setValue", 8, 0 ),
        new MethodTypeInfo( "getLinkSource", 9, 64 ),
        new MethodTypeInfo( "setLinkSource", 10, 0)};
    public void Delete() throws BasicErrorException;
    public String getName() throws BasicErrorException;
    public void setName( String aVal) throws BasicErrorException;
    public byte getType() throws BasicErrorException;
    public void setType( byte aVal) throws BasicErrorException;
    public boolean getLinkToContent() throws BasicErrorException;
    public void setLinkToContent( boolean aVal) throws BasicErrorException;
    public Object getValue() throws BasicErrorException;
    public void setValue( Object aVal) throws BasicErrorException;
    public Object getLinkSource() throws BasicErrorException;
    public void setLinkSource( Object aVal) throws BasicErrorException;
}
