/*
 * Both codes equal XlDirection's xlDown and xlToRight, -4121 and -4161.
 */
package com.sun.star.helper.constant;

public interface XlInsertShiftDirection
{
    //----- Constant -----
    int xlShiftDown         = -4121;
    int xlShiftToRight      = -4161;
}
