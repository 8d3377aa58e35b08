package com.sun.star.helper.constant;

/**
 * A structure specifying Access Search Direction Table
 *
 */
public interface AcSearchDirection{

    /**
     * Up is 0, so an unset int selects upward rather than acSearchAll.
     */
    public static final int acDown = 1;
    public static final int acSearchAll = 2;
    public static final int acUp = 0;

}
