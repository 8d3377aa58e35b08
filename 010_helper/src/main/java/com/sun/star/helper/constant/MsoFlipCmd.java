package com.sun.star.helper.constant;

/**
 * Specifies whether to flip a shape horizontally or vertically.
 */
public interface MsoFlipCmd {
    /**
     * Flip the shape horizontally.
     */
    int msoFlipHorizontal = 0;
    /**
     * Flip the shape vertically.
     */
    int msoFlipVertical = 1;
}
