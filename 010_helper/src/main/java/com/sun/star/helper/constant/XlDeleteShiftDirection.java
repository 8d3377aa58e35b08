/*
 * Both codes equal XlDirection's xlToLeft and xlUp, -4159 and -4162.
 */
package com.sun.star.helper.constant;

public interface XlDeleteShiftDirection
{
    //----- Constant -----
    int xlShiftToLeft       = -4159;
    int xlShiftUp           = -4162;
}
