/*
 * Balloon button codes are negative and use every value from -1 to -15 once, with OK at -1 and
 * yes-to-all at -15.
 */
package com.sun.star.helper.constant;

public interface MsoBalloonButtonType {

    public static final int msoBalloonButtonAbort = -8;

    public static final int msoBalloonButtonBack = -5;

    public static final int msoBalloonButtonCancel = -2;

    public static final int msoBalloonButtonClose = -12;

    public static final int msoBalloonButtonIgnore = -9;

    public static final int msoBalloonButtonNext = -6;

    public static final int msoBalloonButtonNo = -4;

    /**
     * msoBalloonButtonNull is the only non-negative code, so a test for value < 0 separates every
     * named button from it.
     */
    public static final int msoBalloonButtonNull = 0;

    public static final int msoBalloonButtonOK = -1;

    public static final int msoBalloonButtonOptions = -14;

    public static final int msoBalloonButtonRetry = -7;

    public static final int msoBalloonButtonSearch = -10;

    public static final int msoBalloonButtonSnooze = -11;

    public static final int msoBalloonButtonTips = -13;

    public static final int msoBalloonButtonYes = -3;

    public static final int msoBalloonButtonYesToAll = -15;

}
