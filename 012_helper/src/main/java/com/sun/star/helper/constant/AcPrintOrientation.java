package com.sun.star.helper.constant;

/**
 * A structure specifying Access Print Orientation Table
 */
public interface AcPrintOrientation{

    /**
     * Values start at 1, and zero has no name in this table.
     */
    public static final int acPRORLandscape = 2;
    public static final int acPRORPortrait = 1;
}
