/*
 * Calendar codes: vbCalGreg is 0 and vbCalHijri is 1.
 */
package com.sun.star.helper.constant;

public interface VbCalendar {

    public static final int vbCalGreg = 0;

    public static final int vbCalHijri = 1;

}
