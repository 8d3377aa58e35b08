package com.sun.star.helper.calc;

import com.sun.star.drawing.XShape;

/**
 * Main title of a chart: the chart document's title shape, wrapped like every title.
 */
public class ChartTitleImpl extends TitleImpl implements XChartTitle {

    protected static final String __serviceName = "com.sun.star.helper.calc.ChartTitle";

    public ChartTitleImpl(ChartImpl oChartParent, XShape xTitleShape) {
        super(__serviceName, oChartParent, xTitleShape);
    }
}
