package com.sun.star.helper.constant;

/**
 * Search by rows or by columns.
 */
public interface XlSearchOrder
{
    //----- Constant -----
    int xlByColumns = 2;
    int xlByRows    = 1;
}
