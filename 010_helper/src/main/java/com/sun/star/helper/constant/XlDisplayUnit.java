/*
 * Nine display-unit codes using each of -2 through -10 once, so -code - 2 gives an index from 0 to
 * 8; xlHundreds, -2, gives 0.
 */
package com.sun.star.helper.constant;

public interface XlDisplayUnit
{
    //----- Constant -----
    int xlHundredMillions       = -8;
    int xlHundreds              = -2;
    int xlHundredThousands      = -5;
    int xlMillionMillions       = -10;
    int xlMillions              = -6;
    int xlTenMillions           = -7;
    int xlTenThousands          = -4;
    int xlThousandMillions      = -9;
    int xlThousands             = -3;
}
