/*
 * Follow-colors codes: none is 0, scheme is 1, text and background is 2, and mixed is -2.
 */
package com.sun.star.helper.constant;

public interface PpFollowColors {

    public static final int ppFollowColorsMixed = -2;

    public static final int ppFollowColorsNone = 0;

    public static final int ppFollowColorsScheme = 1;

    public static final int ppFollowColorsTextAndBackground = 2;

}
