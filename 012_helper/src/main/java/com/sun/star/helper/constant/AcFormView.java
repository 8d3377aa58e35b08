package com.sun.star.helper.constant;

/**
 * A structure specifying Access Form & Report View Type Table
 *
 */
public interface AcFormView{

    /**
     * Design is 1 here but 0 in AcCurrentView, so the two numberings differ.
     */
    public static final int acDesign = 1;
    public static final int acFormDS = 3;
    public static final int acFormPivotChart = 5;
    public static final int acFormPivotTable = 4;
    public static final int acNormal = 0;
    public static final int acPreview = 2;

}
