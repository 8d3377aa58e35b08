package com.sun.star.helper.constant;

/**
 * Whole cell contents or any part of them.
 */
public interface XlLookAt
{
    //----- Constant -----
    int xlPart  = 2;
    int xlWhole = 1;
}
