/*
 * Line-style codes 1, 4, 5 and 13 plus four negatives, among them -4142 for no line, the same none
 * value found in several of these interfaces.
 */
package com.sun.star.helper.constant;

public interface XlLineStyle
{
    //----- Constant -----
    int xlContinuous        = 0x00000001;
    int xlDash              = -4115;
    int xlDashDot           = 0x00000004;
    int xlDashDotDot        = 0x00000005;
    int xlDot               = -4118;
    int xlDouble            = -4119;
    int xlLineStyleNone     = -4142;
    int xlSlantDashDot      = 0x0000000d;
}
