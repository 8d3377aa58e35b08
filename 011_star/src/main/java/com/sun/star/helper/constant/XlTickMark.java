package com.sun.star.helper.constant;

/**
 * None is -4142, not zero. The others run 2–4.
 */
public interface XlTickMark
{
    /** Crosses the axis. */
    public static final int xlTickMarkCross = 4;
    /**  Inside the axis. */
    public static final int xlTickMarkInside = 2;
    /**  No tick marks. */
    public static final int xlTickMarkNone = -4142;
    /**  Outside the axis. */
    public static final int xlTickMarkOutside = 3;
}
