/*
 * Data-label position codes: 0 through 7, each used once, plus three negatives.
 */
package com.sun.star.helper.constant;

public interface XlDataLabelPosition
{
    //----- Constant -----
    int xlLabelPositionAbove            = 0x00000000;
    int xlLabelPositionBelow            = 0x00000001;
    int xlLabelPositionBestFit          = 0x00000005;
    /**
     * -4108, -4131 and -4152 equal the centre, left and right codes in XlHAlign, and the last two
     * also equal those in XlLegendPosition. A number alone therefore does not show which interface
     * it came from.
     */
    int xlLabelPositionCenter           = -4108;
    int xlLabelPositionCustom           = 0x00000007;
    int xlLabelPositionInsideBase       = 0x00000004;
    int xlLabelPositionInsideEnd        = 0x00000003;
    int xlLabelPositionLeft             = -4131;
    int xlLabelPositionMixed            = 0x00000006;
    int xlLabelPositionOutsideEnd       = 0x00000002;
    int xlLabelPositionRight            = -4152;
}
