/*
 * Page break kind codes: automatic, manual or none, all negative.
 */
package com.sun.star.helper.constant;

/**
 * Page break kinds.
 */
public interface XlPageBreak
{
    //----- Constant -----
    int xlPageBreakAutomatic = -4105;
    int xlPageBreakManual    = -4135;
    int xlPageBreakNone      = -4142;
}
