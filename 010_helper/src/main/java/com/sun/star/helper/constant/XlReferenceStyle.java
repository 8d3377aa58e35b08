package com.sun.star.helper.constant;

/**
 * A1 or R1C1 reference style.
 */
public interface XlReferenceStyle
{
    //----- Constant -----
    int xlA1   = 1;
    int xlR1C1 = -4150;
}
