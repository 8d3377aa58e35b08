package com.sun.star.helper.constant;

/**
 * Specifies the horizontal anchor behavior of shapes.
 */
public interface MsoHorizontalAnchor {
    /**
     * Center anchor.
     */
    int msoAnchorCenter = 2;
    /**
     * No anchor.
     */
    int msoAnchorNone = 1;
    /**
     * Anchor is a combination of two or more other anchor types.
     */
    int msoHorizontalAnchorMixed = -2;
}
