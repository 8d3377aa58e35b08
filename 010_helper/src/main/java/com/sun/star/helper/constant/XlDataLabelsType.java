/*
 * Data-label content codes 2 through 6, each used once, plus -4142 for none; 1 is unassigned.
 */
package com.sun.star.helper.constant;

public interface XlDataLabelsType
{
    //----- Constant -----
    int xlDataLabelsShowBubbleSizes         = 0x00000006;
    int xlDataLabelsShowLabel               = 0x00000004;
    int xlDataLabelsShowLabelAndPercent     = 0x00000005;
    int xlDataLabelsShowNone                = -4142;
    int xlDataLabelsShowPercent             = 0x00000003;
    int xlDataLabelsShowValue               = 0x00000002;
}
