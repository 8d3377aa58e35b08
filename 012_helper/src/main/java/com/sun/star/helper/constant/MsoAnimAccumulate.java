package com.sun.star.helper.constant;

/**
 * A structure specifying Office Animation Accumulate
 *
 */
public interface MsoAnimAccumulate{

    /**
     * Fields without modifiers in an interface are still public static final. None is 1 here, and
     * zero is unnamed.
     */
    int msoAnimAccumulateAlways = 2;
    int msoAnimAccumulateNone = 1;

}
