package com.sun.star.helper.constant;

/**
 * A structure specifying Access Print Color Table
 */
public interface AcPrintColor{

    /**
     * Values start at 1, and zero has no name in this table.
     */
    public static final int acPRCMColor = 2;
    public static final int acPRCMMonochrome = 1;
}
