package com.sun.star.helper.constant;

/**
 * Values start at 1, so zero is not a valid orientation.
 */
public interface XlSortOrientation
{
    /** Sort by column. */
    public static final int xlSortColumns = 1;
    /** Sort by row. */
    public static final int xlSortRows = 2;
}
