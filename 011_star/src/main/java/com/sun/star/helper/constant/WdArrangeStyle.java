/*
 * Two arrangement codes, with wdTiled as the zero value.
 */
package com.sun.star.helper.constant;

public interface WdArrangeStyle
{
    public static final int wdIcons = 1;
    public static final int wdTiled = 0;
}
