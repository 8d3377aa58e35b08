/*
 * Represents one data point of a chart series. It keeps its 0-based index in the series, its
 * property set, and the chart and series it belongs to. Data-label reads and writes are passed on
 * to the chart, and the series is told whenever the label flag changes.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;

public class PointImpl extends HelperInterfaceAdaptor implements XPoint {

    public PointImpl(SeriesImpl oSeriesimpl, ChartImpl oChartimpl, XPropertySet oDataPointPropertySet, int p_pointindex) throws BasicErrorException {
        super(__serviceName, oSeriesimpl);
        moChartParent = oChartimpl;
        moSeriesParent = oSeriesimpl;
        mxDataPointPropertySet = oDataPointPropertySet;
        this.mpointindex = p_pointindex;
    }

    public XDataLabel DataLabel() throws BasicErrorException {
        // mpointindex counts from 0, while the DataLabels collection's Item is given a 1-based
        // position, hence the added one.
        return moChartParent.DataLabels(moSeriesParent).Item(new Integer(mpointindex + 1));
    }

    public boolean getHasDataLabel() throws BasicErrorException {
        return moChartParent.getHasDataCaption(mxDataPointPropertySet);
    }

    public void setHasDataLabel(boolean bDataLabelFlag) throws BasicErrorException {
        // The same flag is then passed to the whole series, so turning one point's label on or off
        // also sets the series-level setting to that value.
        moChartParent.setHasDataCaption(mxDataPointPropertySet, bDataLabelFlag);
        moSeriesParent.setHasDataLabels(bDataLabelFlag);
    }

    protected SeriesImpl moSeriesParent;
    protected ChartImpl moChartParent;
    protected XPropertySet mxDataPointPropertySet = null;
    private int mpointindex;
    protected final static String __serviceName = "com.sun.star.helper.calc.Point";
}
