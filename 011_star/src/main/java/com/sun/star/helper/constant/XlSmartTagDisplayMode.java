/*
 * Display mode codes 0 to 2; xlIndicatorAndButton is the zero value.
 */
package com.sun.star.helper.constant;

public interface XlSmartTagDisplayMode
{
    public static final int xlButtonOnly = 2;
    public static final int xlDisplayNone = 1;
    public static final int xlIndicatorAndButton = 0;
}
