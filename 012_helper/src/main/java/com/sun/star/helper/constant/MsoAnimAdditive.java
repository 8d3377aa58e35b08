package com.sun.star.helper.constant;

/**
 * A structure specifying Office Animation Additive
 */
public interface MsoAnimAdditive {

    /**
     * Values start at 1, and zero has no name in this table.
     */
    int msoAnimAdditiveAddBase = 1;
    int msoAnimAdditiveAddSum = 2;

}
