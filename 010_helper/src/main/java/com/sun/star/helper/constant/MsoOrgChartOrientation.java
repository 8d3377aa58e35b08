package com.sun.star.helper.constant;

/**
 * Specifies the orientation of a subchart in an organization chart.
 */
public interface MsoOrgChartOrientation {
    /**
     * Orientation is a combination of two or more other orientations.
     */
    int msoOrgChartOrientationMixed = -2;
    /**
     * Vertical orientation.
     */
    int msoOrgChartOrientationVertical = 1;
}
