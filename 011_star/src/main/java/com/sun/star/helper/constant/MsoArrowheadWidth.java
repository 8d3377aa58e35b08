/*
 * Int codes for arrowhead widths: narrow is 1, medium is 2 and wide is 3, and mixed is -2.
 */
package com.sun.star.helper.constant;

public interface MsoArrowheadWidth {

    public static final int msoArrowheadNarrow = 1;

    public static final int msoArrowheadWide = 3;

    public static final int msoArrowheadWidthMedium = 2;

    public static final int msoArrowheadWidthMixed = -2;

}
