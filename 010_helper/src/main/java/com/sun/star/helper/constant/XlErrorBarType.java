/*
 * Error-bar type codes 1, 2 and 4, with 3 unused, plus two negatives; -4155 equals xlStDev.
 */
package com.sun.star.helper.constant;

public interface XlErrorBarType
{
    //----- Constant -----
    int xlErrorBarTypeCustom        = -4114;
    int xlErrorBarTypeFixedValue    = 0x00000001;
    int xlErrorBarTypePercent       = 0x00000002;
    int xlErrorBarTypeStDev         = -4155;
    int xlErrorBarTypeStError       = 0x00000004;
}
