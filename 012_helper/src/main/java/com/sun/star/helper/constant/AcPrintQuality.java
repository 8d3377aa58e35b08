package com.sun.star.helper.constant;

/**
 * A structure specifying Access Print Quality Table
 */
public interface AcPrintQuality{

    /**
     * Entries are listed in numeric order. acHigh is 0, so an unset int selects it.
     */
    public static final int acHigh = 0;
    public static final int acMedium = 1;
    public static final int acLow = 2;
    public static final int acDraft = 3;

}
