/*
 * Declares a collection interface for chart objects. Add takes four double coordinates and returns
 * an XChartObject, and Item takes an untyped Object and returns an XChartObject. UNOTYPEINFO lists
 * the four methods at indexes 0 to 3, in declaration order.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XChartObjects extends com.sun.star.helper.XHelperInterface {
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Add", 0, 0),
        new MethodTypeInfo("getCount", 1, 0),
        new MethodTypeInfo("Item", 2, 0),
        new MethodTypeInfo("Delete", 3, 0)
    };

    XChartObject Add(double left, double top, double width, double height) throws BasicErrorException;
    int getCount() throws BasicErrorException;
    XChartObject Item(Object object) throws BasicErrorException;
    void Delete() throws BasicErrorException;
}
