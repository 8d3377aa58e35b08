/*
 * Names six view-state codes numbered 0 to 5 in order, so any value outside 0 to 5 matches no
 * constant.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Current View Table
 *
 */
public interface AcCurrentView{

    public static final int acCurViewDesign = 0;
    public static final int acCurViewFormBrowse = 1;
    public static final int acCurViewDatasheet = 2;
    public static final int acCurViewPivotTable = 3;
    public static final int acCurViewPivotChart = 4;
    public static final int acCurViewPreview = 5;

}
