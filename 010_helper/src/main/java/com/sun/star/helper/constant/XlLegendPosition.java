/*
 * Legend position codes: 2 plus four negatives. Left (-4131) and right (-4152) match XlHAlign and
 * XlDataLabelPosition.
 */
package com.sun.star.helper.constant;

public interface XlLegendPosition
{
    //----- Constant -----
    int xlLegendPositionBottom      = -4107;
    int xlLegendPositionCorner      = 0x00000002;
    int xlLegendPositionLeft        = -4131;
    int xlLegendPositionRight       = -4152;
    int xlLegendPositionTop         = -4160;
}
