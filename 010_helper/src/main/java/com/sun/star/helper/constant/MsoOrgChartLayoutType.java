package com.sun.star.helper.constant;

/**
 * Specifies a layout type.
 */
public interface MsoOrgChartLayoutType {
    /**
     * Layout type is a combination of two or more other layout types.
     */
    int msoOrgChartLayoutMixed = -2;
    /**
     * Standard layout.
     */
    int msoOrgChartLayoutStandard = 1;
    /**
     * Both-hanging layout.
     */
    int msoOrgChartLayoutBothHanging = 2;
    /**
     * Left-hanging layout.
     */
    int msoOrgChartLayoutLeftHanging = 3;
    /**
     * Right-hanging layout.
     */
    int msoOrgChartLayoutRightHanging = 4;
}
