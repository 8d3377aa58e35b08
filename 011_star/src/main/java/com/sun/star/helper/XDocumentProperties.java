/*
 * Declares a collection of document properties that supports counting, lookup by an arbitrary item
 * key, and adding a property with a name, link flag, type code and value.
 */
package com.sun.star.helper;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XDocumentProperties extends XHelperInterface {

    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "Count", 0, 0 ),
        new MethodTypeInfo( "Item", 1, 0 ),
        new MethodTypeInfo( "Add", 2, 0)};
    public int Count() throws BasicErrorException;
    public XDocumentProperty Item( Object aItem) throws BasicErrorException;
    public XDocumentProperty Add( String aName, boolean bLinkToContent, byte aType, Object aValue) throws BasicErrorException;
}
