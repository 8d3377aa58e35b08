/*
 * Declares a chart collection interface in which Add and getActiveChart both return XChart and
 * getCount returns an int. UNOTYPEINFO indexes the three methods 0 to 2, in declaration order.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XCharts extends com.sun.star.helper.XHelperInterface {
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Add", 0, 0),
        new MethodTypeInfo("getActiveChart", 1, 0),
        new MethodTypeInfo("getCount", 2, 0)
    };

    XChart Add() throws BasicErrorException;
    XChart getActiveChart() throws BasicErrorException;
    int getCount() throws BasicErrorException;
}
