/*
 * Represents one chart data series by its 0-based index and its data row property set, both fixed
 * at construction. Data label visibility is read and written on that property set through the
 * chart, while the name is looked up and stored in the chart by index. Points and DataLabels hand
 * this series to new chart-level objects.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;

public class SeriesImpl extends HelperInterfaceAdaptor implements XSeries {

    protected static final String __serviceName = "com.sun.star.helper.calc.Series";
    protected ChartImpl moChartParent = null;
    protected XPropertySet mxDataRowPropertySet;
    /**
     * 0-based position among the chart's series; getName and setName pass it to the chart.
     */
    private int mindex;

    protected int getSeriesIndex() {
        return mindex;
    }

    protected void setSeriesIndex(int m_index) {
        this.mindex = m_index;
    }
    protected static final String DEFAULTSERIESPREFIX = "Series";

    public SeriesImpl(SeriesCollectionImpl oSeriesCollectionParent, XPropertySet xPropertySet, int nSeriesIndex) {
        super("com.sun.star.helper.calc.Series", oSeriesCollectionParent);
        this.setSeriesIndex(nSeriesIndex);
        mxDataRowPropertySet = xPropertySet;
        moChartParent = oSeriesCollectionParent.moChartParent;
    }

    /**
     * Returns null while labels are hidden, so callers must either check getHasDataLabels first or
     * handle null.
     */
    public XDataLabels DataLabels() throws BasicErrorException {
        if (this.getHasDataLabels()) {
            return moChartParent.DataLabels(this);
        } else {
            return null;
        }
    }

    public boolean getHasDataLabels() throws BasicErrorException {
        return this.moChartParent.getHasDataCaption(mxDataRowPropertySet);
    }

    /**
     * UNO errors from the chart are passed to DebugHelper.exception instead of propagating
     * directly.
     */
    public void setHasDataLabels(boolean bShowDataCaption) throws BasicErrorException {
        try {
            this.moChartParent.setHasDataCaption(mxDataRowPropertySet, bShowDataCaption);
        } catch(com.sun.star.uno.Exception exception) {
            DebugHelper.exception(exception);
        }
    }

    /**
     * Without a chart parent, error 1004 is raised through DebugHelper and, if that returns, an
     * empty name is given.
     */
    public String getName() throws BasicErrorException {
        if (moChartParent != null) {
            return moChartParent.getSeriesName(this.getSeriesIndex());
        } else {
            DebugHelper.exception(1004, "");
            return "";
        }
    }

    public void setName(String sName) throws BasicErrorException {
        if (moChartParent != null) {
            moChartParent.setSeriesName(this.getSeriesIndex(), sName);
        } else {
            DebugHelper.exception(1004, "");
        }

    }

    /**
     * A new PointsImpl bound to this series and its chart is created on every call.
     */
    public XPoints Points() throws BasicErrorException {
        return new com.sun.star.helper.calc.PointsImpl(this, moChartParent);
    }

}
