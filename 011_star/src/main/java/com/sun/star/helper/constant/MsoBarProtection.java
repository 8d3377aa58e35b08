/*
 * Bar protection flags. Each takes its own power of two from 1 to 64 and msoBarNoProtection is 0,
 * so flags combine by OR; for example, msoBarNoMove|msoBarNoResize = 4|2 = 6.
 */
package com.sun.star.helper.constant;

public interface MsoBarProtection {

    public static final int msoBarNoChangeDock = 16;

    public static final int msoBarNoChangeVisible = 8;

    public static final int msoBarNoCustomize = 1;

    public static final int msoBarNoHorizontalDock = 64;

    public static final int msoBarNoMove = 4;

    public static final int msoBarNoProtection = 0;

    public static final int msoBarNoResize = 2;

    public static final int msoBarNoVerticalDock = 32;

}
