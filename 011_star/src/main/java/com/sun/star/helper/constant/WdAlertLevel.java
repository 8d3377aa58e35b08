/*
 * Alert level codes: 0 for none, negative values for the others.
 */
package com.sun.star.helper.constant;

public interface WdAlertLevel
{
    public static final int wdAlertsAll = -1;
    public static final int wdAlertsMessageBox = -2;
    public static final int wdAlertsNone = 0;
}
