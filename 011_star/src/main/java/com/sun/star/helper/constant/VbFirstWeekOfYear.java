/*
 * First-week codes: vbUseSystem is 0, vbFirstJan1 is 1, vbFirstFourDays is 2 and vbFirstFullWeek
 * is 3.
 */
package com.sun.star.helper.constant;

public interface VbFirstWeekOfYear {

    public static final int vbFirstFourDays = 2;

    public static final int vbFirstFullWeek = 3;

    public static final int vbFirstJan1 = 1;

    public static final int vbUseSystem = 0;

}
