/*
 * Gives access to the points of a single chart series by 1-based position. Both the count and each
 * point's property set come from the chart, keyed by the series index.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;

public class PointsImpl extends HelperInterfaceAdaptor implements XPoints {

    public PointsImpl(SeriesImpl oSeriesimpl, ChartImpl oChartImpl) throws BasicErrorException {
        super(__serviceName, oSeriesimpl);
        moChartParent = oChartImpl;
        moSeriesParent = oSeriesimpl;
    }

    /**
     * pValue counts from 1. Each point is built with the 0-based index pValue - 1, so Item(1)
     * returns the point at index 0.
     */
    public XPoint Item(int pValue) throws BasicErrorException {
        try {
            // Positions past the end return null rather than raising an error, and so does a UNO
            // exception while the properties are being read.
            if (pValue > Count()) {
                return null;
            }

            XPropertySet xDataPointCaptionPropSet = moChartParent.getDiagram().getDataPointProperties(pValue - 1, moSeriesParent.getSeriesIndex());
            return new PointImpl(moSeriesParent, moChartParent, xDataPointCaptionPropSet, pValue - 1);
        } catch (com.sun.star.uno.Exception rEx) {
            return null;
        }
    }

    public int Count() throws BasicErrorException {
        return moChartParent.getValuesCount(moSeriesParent.getSeriesIndex());
    }

    protected SeriesImpl moSeriesParent = null;
    protected ChartImpl moChartParent = null;
    protected final static String __serviceName = "com.sun.star.helper.calc.Points";
}
