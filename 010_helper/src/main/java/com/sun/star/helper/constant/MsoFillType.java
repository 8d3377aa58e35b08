package com.sun.star.helper.constant;

/**
 * Specifies the type of fill to apply to a specified shape.
 */
public interface MsoFillType {
    /**
     * Fill doesn't cover entire object.
     */
    int msoFillBackground = 5;
    /**
     * Gradient fill.
     */
    int msoFillGradient = 3;
    /**
     * Fill type is a combination of two or more other fill types.
     */
    int msoFillMixed = -2;
    /**
     * Patterned fill.
     */
    int msoFillPatterned = 2;
    /**
     * Picture fill.
     */
    int msoFillPicture = 6;
    /**
     * Solid color fill.
     */
    int msoFillSolid = 1;
    /**
     * Textured fill.
     */
    int msoFillTextured = 4;
}
