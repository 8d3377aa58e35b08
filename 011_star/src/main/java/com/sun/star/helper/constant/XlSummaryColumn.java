package com.sun.star.helper.constant;

/**
 * Only negative ids are used, so zero matches neither side.
 */
public interface XlSummaryColumn
{
    /**  Summary columns to the left of detail. */
    public static final int xlSummaryOnLeft = -4131;
    /**  Summary columns to the right of detail. */
    public static final int xlSummaryOnRight = -4152;
}
