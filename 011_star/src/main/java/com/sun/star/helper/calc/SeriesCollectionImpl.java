/*
 * Gives access to the data series of a chart. The count and each series' properties come from the
 * owning ChartImpl. Item looks a series up by 1-based number or by name and wraps its data row
 * properties in a SeriesImpl with a 0-based index. SeriesImpl reads moChartParent from this
 * collection to reach the same chart.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.chart.XChartDataArray;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;

public class SeriesCollectionImpl extends HelperInterfaceAdaptor implements XSeriesCollection {

    protected static final String __serviceName = "com.sun.star.helper.calc.SeriesCollection";
    protected ChartImpl moChartParent;
    protected XChartDataArray xChartDataArray;

    public SeriesCollectionImpl(ChartImpl oChartParent) {
        super("com.sun.star.helper.calc.SeriesCollection", oChartParent);
        moChartParent = oChartParent;
    }

    public int Count() throws BasicErrorException {
        return moChartParent.getSeriesCount();
    }

    /**
     * A null or void argument, or one that is neither numeric nor a string, leaves the counter at
     * -1 and yields null. A name is mapped to the chart's 0-based series index plus one, so any
     * index below 0 falls outside the accepted range 1 to Count() and also yields null.
     */
    public XSeries Item(Object oSeriesName) throws BasicErrorException {
        int nDataRowCounter = -1;
        XPropertySet xPropertySet;
        if (oSeriesName != null && !AnyConverter.isVoid(oSeriesName)) {
            try {
                if (NumericalHelper.isNumerical(oSeriesName)) {
                    nDataRowCounter  = (int) OptionalParamUtility.getAnyNumber("Index", oSeriesName, 1L, true);
                } else if (AnyConverter.isString(oSeriesName)) {
                    String sSeriesName = AnyConverter.toString(oSeriesName);
                    int nIndex = moChartParent.getSeriesIndex(sSeriesName);
                    nDataRowCounter  = nIndex + 1;
                }
                if (nDataRowCounter  > 0 && nDataRowCounter  <= this.Count())    {
                    xPropertySet = moChartParent.getDiagram().getDataRowProperties(nDataRowCounter-1);
                    return new SeriesImpl(this, xPropertySet, nDataRowCounter-1);
                } else {
                    return null;
                }
            } catch(com.sun.star.uno.Exception exception) {
                // If DebugHelper.exception returns, the method falls through and returns null.
                DebugHelper.exception(exception);
            }
        }
        return null;
    }
}
