package com.sun.star.helper.constant;

/**
 * A structure specifying Access Print Obj Quality Table
 *
 */
public interface AcPrintObjQuality{

    /**
     * All values are negative, from -1 down to -4, unlike AcPrintQuality, which uses 0 to 3.
     */
    public static final int acPRPQDraft = -1;
    public static final int acPRPQHigh = -4;
    public static final int acPRPQLow = -2;
    public static final int acPRPQMedium= -3;

}
