/*
 * A list of font names with no methods to change it. Count gives its size, and Item returns one
 * name as a String for an Object index and may throw BasicErrorException. UNOTYPEINFO indexes both
 * methods, 0 and 1.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XFontNames extends XHelperInterface {

    public int Count();
    public String Item(java.lang.Object font) throws com.sun.star.script.BasicErrorException;

    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("Count",0,0),
        new MethodTypeInfo("Item",1,0)
    };

}
