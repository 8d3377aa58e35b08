/*
 * Declares the chart-object helper interface, whose getChart yields the XChart declared in this
 * package. UNOTYPEINFO lists its four methods at indexes 0 to 3, in declaration order.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XChartObject extends com.sun.star.helper.XHelperInterface {
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("getChart", 0, 0),
        new MethodTypeInfo("Delete", 1, 0),
        new MethodTypeInfo("getName", 2, 0),
        new MethodTypeInfo("setName", 3, 0)
    };

    XChart getChart() throws BasicErrorException;
    void Delete() throws BasicErrorException;
    String getName() throws BasicErrorException;
    void setName(String name) throws BasicErrorException;
}
