/*
 * A collection of XHeaderFooter helpers whose parent is an XSection. Count gives its size, and
 * Item takes a float index where the other collections use int or Object. UNOTYPEINFO indexes the
 * three methods 0 to 2.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XHeadersFooters extends XHelperInterface {

    public XSection getParent();
    public int Count() throws com.sun.star.script.BasicErrorException;
    public XHeaderFooter Item(float index) throws com.sun.star.script.BasicErrorException;


    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("Count",1,0),
        new MethodTypeInfo("Item",2,0)
    };

}
