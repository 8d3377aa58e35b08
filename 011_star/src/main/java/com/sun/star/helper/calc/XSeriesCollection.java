/*
 * Gives indexed access to a set of chart series: Item takes an untyped index and returns an
 * XSeries, and Count returns how many series there are.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XSeriesCollection extends XHelperInterface {
    public XSeries Item(Object index) throws BasicErrorException;
    public int Count() throws BasicErrorException;


    public static TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("Item", 0, 0),
        new MethodTypeInfo("Count", 1, 0),

    };
}
