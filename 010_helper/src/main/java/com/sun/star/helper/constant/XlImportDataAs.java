/*
 * Two codes, 0 and 1; 0 is xlQueryTable, a real choice.
 */
package com.sun.star.helper.constant;

public interface XlImportDataAs
{
    //----- Constant -----
    int xlPivotTableReport      = 0x00000001;
    int xlQueryTable            = 0x00000000;
}
