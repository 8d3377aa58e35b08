package com.sun.star.helper.constant;

/**
 * A structure specifying Access Print Range Table
 *
 */
public interface AcPrintRange{

    /**
     * Zero, the int default, selects acPrintAll. A page range needs 2.
     */
    public static final int acPages = 2;
    public static final int acPrintAll = 0;
    public static final int acSelection = 1;
}
