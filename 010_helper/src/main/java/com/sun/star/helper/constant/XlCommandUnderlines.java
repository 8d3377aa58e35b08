/*
 * Three underline-mode codes; the automatic value -4105 equals xlColorIndexAutomatic, so the two
 * are indistinguishable by value.
 */
package com.sun.star.helper.constant;

public interface XlCommandUnderlines
{
    //----- Constant -----
    int xlCommandUnderlinesAutomatic    = -4105;
    int xlCommandUnderlinesOff          = -4146;
    int xlCommandUnderlinesOn           = 0x00000001;
}
