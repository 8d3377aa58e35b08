/*
 * Window style codes from 0 to 6, with 5 unused: hide 0, normal focus 1, minimized focus 2,
 * maximized focus 3, normal no-focus 4 and minimized no-focus 6.
 */
package com.sun.star.helper.constant;

public interface VbAppWinStyle {

    public static final int vbHide = 0;

    public static final int vbMaximizedFocus = 3;

    public static final int vbMinimizedFocus = 2;

    public static final int vbMinimizedNoFocus = 6;

    public static final int vbNormalFocus = 1;

    public static final int vbNormalNoFocus = 4;

}
