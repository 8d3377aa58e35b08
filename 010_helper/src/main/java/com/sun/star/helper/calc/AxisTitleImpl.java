package com.sun.star.helper.calc;

import com.sun.star.drawing.XShape;

/**
 * Title of a chart axis: the title shape the axis supplier hands out, wrapped like every title.
 */
public class AxisTitleImpl extends TitleImpl implements XAxisTitle {

    protected static final String __serviceName = "com.sun.star.helper.calc.AxisTitle";

    public AxisTitleImpl(AxisImpl oAxisParent, XShape xTitleShape) {
        super(__serviceName, oAxisParent, xTitleShape);
    }
}
