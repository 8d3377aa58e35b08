/*
 * Day codes run from Sunday 1 through Saturday 7 in week order, and 0 means use the system
 * setting, so Wednesday is 1 + 3 = 4.
 */
package com.sun.star.helper.constant;

public interface VbDayOfWeek {
    public static final int vbUseSystemDayOfWeek = 0;

    public static final int vbSunday = 1;

    public static final int vbMonday = 2;

    public static final int vbTuesday = 3;

    public static final int vbWednesday = 4;

    public static final int vbThursday = 5;

    public static final int vbFriday = 6;

    public static final int vbSaturday = 7;
}
