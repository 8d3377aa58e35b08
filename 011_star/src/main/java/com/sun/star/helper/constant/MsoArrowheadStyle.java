/*
 * Groups arrowhead style codes as int constants. The six styles take 1 to 6, and the mixed code is
 * -2.
 */
package com.sun.star.helper.constant;

public interface MsoArrowheadStyle {

    public static final int msoArrowheadDiamond = 5;

    public static final int msoArrowheadNone = 1;

    public static final int msoArrowheadOpen = 3;

    public static final int msoArrowheadOval = 6;

    public static final int msoArrowheadStealth = 4;

    public static final int msoArrowheadStyleMixed = -2;

    public static final int msoArrowheadTriangle = 2;

}
