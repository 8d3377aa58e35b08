package com.sun.star.helper.constant;

/**
 * A structure specifying Access Print Duplex Table
 *
 */
public interface AcPrintDuplex{

    /**
     * Values start at 1 with simplex, and zero has no name here.
     */
    public static final int acPRDPHorizontal = 2;
    public static final int acPRDPSimplex = 1;
    public static final int acPRDPVertical = 3;
}
