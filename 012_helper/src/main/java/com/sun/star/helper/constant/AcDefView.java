package com.sun.star.helper.constant;

/**
 * A structure specifying Access Form's Default View Table
 *
 */
public interface AcDefView{

    /**
     * Pivot table is 3 and pivot chart 4, the reverse of the order listed.
     */
    public static final int acDefViewContinuous = 1;
    public static final int acDefViewDatasheet = 2;
    public static final int acDefViewPivotChart = 4;
    public static final int acDefViewPivotTable = 3;
    public static final int acDefViewSingle = 0;

}
