package com.sun.star.helper.constant;

/**
 * Order in which pages are numbered when a sheet prints on several pages.
 */
public interface XlOrder
{
    //----- Constant -----
    int xlDownThenOver = 1;
    int xlOverThenDown = 2;
}
