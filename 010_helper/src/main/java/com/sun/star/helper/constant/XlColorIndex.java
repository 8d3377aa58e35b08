/*
 * Two negative colour-index codes; -4142 also appears as xlLineStyleNone and xlNoLabels.
 */
package com.sun.star.helper.constant;

public interface XlColorIndex
{
    //----- Constant -----
    int xlColorIndexAutomatic       = -4105;
    int xlColorIndexNone            = -4142;
}
