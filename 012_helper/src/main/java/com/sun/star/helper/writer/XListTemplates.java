/*
 * The collection returned by XListGallery.ListTemplates, though its getParent is typed only as the
 * helper interface. Item takes an Object index and returns an XListTemplate. Count alone declares
 * no exception. UNOTYPEINFO indexes the three methods 0 to 2.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XListTemplates extends XHelperInterface {

    public XHelperInterface getParent() throws com.sun.star.script.BasicErrorException;
    public XListTemplate Item(java.lang.Object index) throws com.sun.star.script.BasicErrorException;
    public int Count();


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("Item",1,0),
        new MethodTypeInfo("Count",2,0)
    };

}
