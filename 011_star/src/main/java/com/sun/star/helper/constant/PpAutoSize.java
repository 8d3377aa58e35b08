/*
 * Auto-size codes: none is 0, shape-to-fit-text is 1 and mixed is -2.
 */
package com.sun.star.helper.constant;

public interface PpAutoSize {

    public static final int ppAutoSizeMixed = -2;

    public static final int ppAutoSizeNone = 0;

    public static final int ppAutoSizeShapeToFitText = 1;

}
