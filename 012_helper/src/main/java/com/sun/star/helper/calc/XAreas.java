/*
 * Declares a helper interface for a collection of cell ranges that gives a count and lookup by
 * number, with UNO method type info.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XAreas extends XHelperInterface {

    int Count();
    XCalcRange Item( int n) throws BasicErrorException;

    /**
     * Gives UNO type info for both methods, with the position indices 0 and 1 following their
     * order of declaration.
     */
    public static TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Count", 0, 0),
        new MethodTypeInfo("Item", 1, 0),
    };
}
