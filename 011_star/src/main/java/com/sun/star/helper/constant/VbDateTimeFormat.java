/*
 * Date and time format codes from 0 to 4: general date 0, long date 1, short date 2, long time 3
 * and short time 4.
 */
package com.sun.star.helper.constant;

public interface VbDateTimeFormat {

    public static final int vbGeneralDate = 0;

    public static final int vbLongDate = 1;

    public static final int vbLongTime = 3;

    public static final int vbShortDate = 2;

    public static final int vbShortTime = 4;

}
