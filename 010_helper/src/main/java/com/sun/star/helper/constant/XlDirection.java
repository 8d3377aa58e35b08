/*
 * Four negative direction codes, matched by value in XlInsertShiftDirection and
 * XlDeleteShiftDirection.
 */
package com.sun.star.helper.constant;

public interface XlDirection
{
    //----- Constant -----
    int xlDown              = -4121;
    int xlToLeft            = -4159;
    int xlToRight           = -4161;
    int xlUp                = -4162;
}
