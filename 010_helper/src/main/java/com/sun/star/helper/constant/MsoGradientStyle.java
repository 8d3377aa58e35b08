package com.sun.star.helper.constant;

/**
 * Specifies the gradient style.
 */
public interface MsoGradientStyle {
    /**
     * Gradient style is a combination of two or more other gradient styles.
     */
    int msoGradientMixed = -2;
    /**
     * Horizontal gradient.
     */
    int msoGradientHorizontal = 1;
    /**
     * Vertical gradient.
     */
    int msoGradientVertical = 2;
    /**
     * Diagonally up/right gradient.
     */
    int msoGradientDiagonalUp = 3;
    /**
     * Diagonally down/right gradient.
     */
    int msoGradientDiagonalDown = 4;
    /**
     * From corner gradient.
     */
    int msoGradientFromCorner = 5;
    /**
     * From title gradient.
     */
    int msoGradientFromTitle = 6;
    /**
     * From center gradient.
     */
    int msoGradientFromCenter = 7;
}
