/*
 * Five int codes, 0 to 4, listed alphabetically rather than by value.
 */
package com.sun.star.helper.constant;

public interface VbQueryClose
{
    public static final int vbAppTaskManager = 3;
    public static final int vbAppWindows = 2;
    public static final int vbFormCode = 1;
    public static final int vbFormControlMenu = 0;
    public static final int vbFormMDIForm = 4;
}
