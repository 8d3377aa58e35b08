package com.sun.star.helper.constant;

/**
 * Specifies the dash style for a line.
 */
public interface MsoLineDashStyle {
    /**
     * Style type is a combination of two or more other style types.
     */
    int msoLineDashStyleMixed = -2;
    /**
     * Solid line.
     */
    int msoLineSolid = 1;
    /**
     * Square dot.
     */
    int msoLineSquareDot = 2;
    /**
     * Round dot.
     */
    int msoLineRoundDot = 3;
    /**
     * Dash.
     */
    int msoLineDash = 4;
    /**
     * Dash dot.
     */
    int msoLineDashDot = 5;
    /**
     * Dash dot dot.
     */
    int msoLineDashDotDot = 6;
    /**
     * Long dash line.
     */
    int msoLineLongDash = 7;
    /**
     * Long dash dot.
     */
    int msoLineLongDashDot = 8;
}
