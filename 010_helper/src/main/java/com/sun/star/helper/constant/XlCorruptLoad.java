/*
 * Three load-mode codes from 0 to 2, where 0 is xlNormalLoad rather than an absent value.
 */
package com.sun.star.helper.constant;

public interface XlCorruptLoad
{
    //----- Constant -----
    int xlExtractData       = 0x00000002;
    int xlNormalLoad        = 0x00000000;
    int xlRepairFile        = 0x00000001;
}
