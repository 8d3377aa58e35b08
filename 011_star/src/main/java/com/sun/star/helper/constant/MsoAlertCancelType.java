/*
 * Zero-based position codes, msoAlertCancelFirst 0 through msoAlertCancelFifth 4, with
 * msoAlertCancelDefault at -1 outside that range.
 */
package com.sun.star.helper.constant;

public interface MsoAlertCancelType
{

    public final static int msoAlertCancelDefault = -1;
    public final static int msoAlertCancelFifth = 4;
    public final static int msoAlertCancelFirst = 0;
    public final static int msoAlertCancelFourth = 3;
    public final static int msoAlertCancelSecond = 1;
    public final static int msoAlertCancelThird = 2;
}
