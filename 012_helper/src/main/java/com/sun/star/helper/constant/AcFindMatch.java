package com.sun.star.helper.constant;

/**
 * A structure specifying Access Find Match Table
 */
public interface AcFindMatch{

    /**
     * Zero, the int default, selects acAnywhere. Entire is 1 and start is 2.
     */
    public static final int acAnywhere = 0;
    public static final int acEntire = 1;
    public static final int acStart = 2;

}
