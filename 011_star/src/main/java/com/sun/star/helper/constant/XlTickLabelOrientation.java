package com.sun.star.helper.constant;

public interface XlTickLabelOrientation
{
    /**
     * Every orientation is a negative id. None of them is an angle in degrees (horizontal is
     * -4128), so do no arithmetic on them.
     */
    public static final int xlTickLabelOrientationAutomatic = -4105;
    /** Text runs downward. */
    public static final int xlTickLabelOrientationDownward = -4170;
    /** Text oriented at 0 degrees. */
    public static final int xlTickLabelOrientationHorizontal = -4128;
    /** Text runs upward. */
    public static final int xlTickLabelOrientationUpward = -4171;
    /** Letters stacked vertically. */
    public static final int xlTickLabelOrientationVertical = -4166;
}
