package com.sun.star.helper.constant;

/**
 * Absolute and relative row/column parts of a cell reference.
 */
public interface XlReferenceType
{
    //----- Constant -----
    int xlAbsolute        = 1;
    int xlAbsRowRelColumn = 2;
    int xlRelRowAbsColumn = 3;
    int xlRelative        = 4;
}
