package com.sun.star.helper.constant;

/**
 * Search forwards or backwards.
 */
public interface XlSearchDirection
{
    //----- Constant -----
    int xlNext     = 1;
    int xlPrevious = 2;
}
