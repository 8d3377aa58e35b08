/*
 * Declares a data-label collection interface. Item takes an untyped Object and returns an
 * XDataLabel, Count returns an int, and the two are listed at indexes 0 and 1 in UNOTYPEINFO.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XDataLabels extends com.sun.star.helper.XHelperInterface {
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Item", 0, 0),
        new MethodTypeInfo("Count", 1, 0)
    };

    XDataLabel Item(Object object) throws BasicErrorException;
    int Count() throws BasicErrorException;
}
