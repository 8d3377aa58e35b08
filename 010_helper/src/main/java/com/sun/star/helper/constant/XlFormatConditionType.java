/*
 * Two condition-type codes, 1 and 2; zero is unassigned.
 */
package com.sun.star.helper.constant;

public interface XlFormatConditionType
{
    //----- Constant -----
    int xlCellValue         = 0x00000001;
    int xlExpression        = 0x00000002;
}
