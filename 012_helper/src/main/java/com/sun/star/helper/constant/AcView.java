package com.sun.star.helper.constant;

/**
 * A structure specifying Access View Type Table
 *
 */
public interface AcView{

    /**
     * Matches AcFormView for 0 to 2, but pivot table is 3 here and 4 there.
     */
    public static final int acViewDesign = 1;
    public static final int acViewNormal = 0;
    public static final int acViewPivotChart = 4;
    public static final int acViewPivotTable = 3;
    public static final int acViewPreview = 2;

}
