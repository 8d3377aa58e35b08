/*
 * Three fill codes, two of them negative; -4104 equals xlDisplayShapes.
 */
package com.sun.star.helper.constant;

public interface XlFillWith
{
    //----- Constant -----
    int xlFillWithAll       = -4104;
    int xlFillWithContents  = 0x00000002;
    int xlFillWithFormats   = -4122;
}
