/*
 * Horizontal alignment codes: 1, 5 and 7 plus five negatives. -4108, -4131 and -4152 equal the
 * centre, left and right codes of XlDataLabelPosition.
 */
package com.sun.star.helper.constant;

public interface XlHAlign
{
    //----- Constant -----
    int xlHAlignCenter                  = -4108;
    int xlHAlignCenterAcrossSelection   = 0x00000007;
    int xlHAlignDistributed             = -4117;
    int xlHAlignFill                    = 0x00000005;
    int xlHAlignGeneral                 = 0x00000001;
    int xlHAlignJustify                 = -4130;
    int xlHAlignLeft                    = -4131;
    int xlHAlignRight                   = -4152;
}
