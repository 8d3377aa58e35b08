/*
 * The result list returned by XFileSearch.getFoundFiles. Count gives its size, and Item returns
 * one entry as a String for an int index, declared to throw BasicErrorException. UNOTYPEINFO
 * indexes the three methods 0 to 2.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XFoundFiles extends XHelperInterface {

    public XHelperInterface getParent();
    public int Count();
    public String Item(int index) throws com.sun.star.script.BasicErrorException;


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("Count",1,0),
        new MethodTypeInfo("Item",2,0)
    };

}
