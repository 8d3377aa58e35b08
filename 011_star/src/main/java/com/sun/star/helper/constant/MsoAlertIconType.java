/*
 * Icon codes 0 to 4, each used once; msoAlertIconNoIcon is 0, the int default.
 */
package com.sun.star.helper.constant;

public interface MsoAlertIconType
{

    public final static int msoAlertIconCritical = 1;
    public final static int msoAlertIconInfo = 4;
    public final static int msoAlertIconNoIcon = 0;
    public final static int msoAlertIconQuery = 2;
    public final static int msoAlertIconWarning = 3;
}
