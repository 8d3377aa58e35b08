package com.sun.star.helper.constant;

/**
 * Next-to-axis, 4, is the only positive value. None is -4142, not zero.
 */
public interface XlTickLabelPosition
{
    /** Top or right side of the chart. */
    public static final int xlTickLabelPositionHigh = -4127;
    /** Bottom or left side of the chart. */
    public static final int xlTickLabelPositionLow = -4134;
    /** Close to the axis. */
    public static final int xlTickLabelPositionNextToAxis = 4;
    /** No tick labels. */
    public static final int xlTickLabelPositionNone = -4142;
}
