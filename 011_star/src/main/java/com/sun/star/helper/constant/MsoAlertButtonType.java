/*
 * Button-set codes 0 through 6, each used once; msoAlertButtonOK is 0, so an unset int selects it.
 * They are listed by name, not value.
 */
package com.sun.star.helper.constant;

public interface MsoAlertButtonType
{

    public final static int msoAlertButtonAbortRetryIgnore = 2;
    public final static int msoAlertButtonOK = 0;
    public final static int msoAlertButtonOKCancel = 1;
    public final static int msoAlertButtonRetryCancel = 5;
    public final static int msoAlertButtonYesAllNoCancel = 6;
    public final static int msoAlertButtonYesNo = 4;
    public final static int msoAlertButtonYesNoCancel = 3;
}
