/*
 * Two format-origin codes, 0 and 1, where 0 is a real choice.
 */
package com.sun.star.helper.constant;

public interface XlInsertFormatOrigin
{
    //----- Constant -----
    int xlFormatFromLeftOrAbove     = 0x00000000;
    int xlFormatFromRightOrBelow    = 0x00000001;
}
