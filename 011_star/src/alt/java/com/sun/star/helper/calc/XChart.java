/*
 * Declares the chart helper as a UNO interface. Its UNOTYPEINFO table lists each of the sixteen
 * methods by name, with indexes 0 to 15 that follow the declaration order. Every method declares
 * BasicErrorException. Chart settings go through int and boolean getter/setter pairs, and
 * getChartTitle returns the XChartTitle declared in this package.
 */
package com.sun.star.helper.calc;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XChart extends com.sun.star.helper.XHelperInterface {
    /**
     * Each entry must stay in step with the declarations below, so a new method appended after
     * Axes would take index 16. All sixteen entries carry 0 as their third argument.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Activate", 0, 0),
        new MethodTypeInfo("getChartType", 1, 0),
        new MethodTypeInfo("setChartType", 2, 0),
        new MethodTypeInfo("setSourceData", 3, 0),
        new MethodTypeInfo("Location", 4, 0),
        new MethodTypeInfo("getLocation", 5, 0),
        new MethodTypeInfo("setLocation", 6, 0),
        new MethodTypeInfo("getHasTitle", 7, 0),
        new MethodTypeInfo("setHasTitle", 8, 0),
        new MethodTypeInfo("getHasLegend", 9, 0),
        new MethodTypeInfo("setHasLegend", 10, 0),
        new MethodTypeInfo("getChartTitle", 11, 0),
        new MethodTypeInfo("setPlotBy", 12, 0),
        new MethodTypeInfo("getPlotBy", 13, 0),
        new MethodTypeInfo("SeriesCollection", 14, 0),
        new MethodTypeInfo("Axes", 15, 0)
    };

    void Activate() throws BasicErrorException;
    int getChartType() throws BasicErrorException;
    void setChartType(int chartType) throws BasicErrorException;
    /**
     * The plot direction is passed here as an untyped Object, while setPlotBy and getPlotBy carry
     * it as an int.
     */
    void setSourceData(XRange source, Object plotBy) throws BasicErrorException;
    int Location() throws BasicErrorException;
    int getLocation() throws BasicErrorException;
    /**
     * Location() and getLocation() both return an int, and this setter adds an Object argument for
     * the name.
     */
    void setLocation(int location, Object name) throws BasicErrorException;
    boolean getHasTitle() throws BasicErrorException;
    void setHasTitle(boolean hasTitle) throws BasicErrorException;
    boolean getHasLegend() throws BasicErrorException;
    void setHasLegend(boolean hasLegend) throws BasicErrorException;
    XChartTitle getChartTitle() throws BasicErrorException;
    void setPlotBy(int plotBy) throws BasicErrorException;
    int getPlotBy() throws BasicErrorException;
    XSeriesCollection SeriesCollection() throws BasicErrorException;
    XAxes Axes() throws BasicErrorException;
}
