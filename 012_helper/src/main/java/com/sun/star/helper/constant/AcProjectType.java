package com.sun.star.helper.constant;

/**
 * A structure specifying Access Project Type Table
 *
 */
public interface AcProjectType{

    /**
     * acNull is 0, so an int left at its default reads as acNull.
     */
    public static final int acADP = 1;
    public static final int acMDB = 2;
    public static final int acNull = 0;

}
