package com.sun.star.helper.constant;

/**
 * Specifies the style for a line.
 */
public interface MsoLineStyle {
    /**
     * Style type is a combination of two or more other style types.
     */
    int msoLineStyleMixed = -2;
    /**
     * Single line.
     */
    int msoLineSingle = 1;
    /**
     * Thin, thin lines.
     */
    int msoLineThinThin = 2;
    /**
     * Thin, thick lines.
     */
    int msoLineThinThick = 3;
    /**
     * Thick, thin lines.
     */
    int msoLineThickThin = 4;
    /**
     * Thick, between thin lines.
     */
    int msoLineThickBetweenThin = 5;
}
