package com.sun.star.helper.constant;

/**
 * Specifies the type of gradient color.
 */
public interface MsoGradientColorType {
    /**
     * Gradient type is a combination of two or more other gradient types.
     */
    int msoGradientColorMixed = -2;
    /**
     * One-color gradient.
     */
    int msoGradientOneColor = 1;
    /**
     * Preset-color gradient.
     */
    int msoGradientPresetColors = 3;
    /**
     * Two-color gradient.
     */
    int msoGradientTwoColors = 2;
}
