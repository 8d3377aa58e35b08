/*
 * Four date-step codes from 1 to 4, listed by name, so xlWeekday (2) follows xlMonth (3).
 */
package com.sun.star.helper.constant;

public interface XlDataSeriesDate
{
    //----- Constant -----
    int xlDay       = 0x00000001;
    int xlMonth     = 0x00000003;
    int xlWeekday   = 0x00000002;
    int xlYear      = 0x00000004;
}
