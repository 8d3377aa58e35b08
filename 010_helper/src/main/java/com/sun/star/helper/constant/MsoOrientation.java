package com.sun.star.helper.constant;

/**
 * Specifies the orientation for a field in a PivotTable. 
 */
public interface MsoOrientation {
    /**
     * Horizontal orientation.
     */
    int msoOrientationHorizontal = 1;
    /**
     * Orientation of the field is a combination of more than one orientation.
     */
    int msoOrientationMixed = -2;
    /**
     * Vertical orientation.
     */
    int msoOrientationVertical = 2;
}
