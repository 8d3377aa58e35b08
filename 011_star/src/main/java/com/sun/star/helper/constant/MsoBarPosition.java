/*
 * Bar position codes from 0 to 6: left 0, top 1, right 2, bottom 3, floating 4, popup 5 and menu
 * bar 6.
 */
package com.sun.star.helper.constant;

public interface MsoBarPosition {

    public static final int msoBarBottom = 3;

    public static final int msoBarFloating = 4;

    public static final int msoBarLeft = 0;

    public static final int msoBarMenuBar = 6;

    public static final int msoBarPopup = 5;

    public static final int msoBarRight = 2;

    public static final int msoBarTop = 1;

}
