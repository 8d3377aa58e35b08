/*
 * Tab position codes where first is 0 and last is 1.
 */
package com.sun.star.helper.constant;

public interface XlTabPosition
{
    public static final int xlTabPositionFirst = 0;
    public static final int xlTabPositionLast = 1;
}
