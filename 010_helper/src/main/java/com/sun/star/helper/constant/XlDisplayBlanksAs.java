/*
 * Three codes from 1 to 3, listed by name rather than by value.
 */
package com.sun.star.helper.constant;

public interface XlDisplayBlanksAs
{
    //----- Constant -----
    int xlInterpolated  = 0x00000003;
    int xlNotPlotted    = 0x00000001;
    int xlZero          = 0x00000002;
}
