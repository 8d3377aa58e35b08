/*
 * Eleven input-mode codes using each of 0 through 10 once, so an eleven-slot array indexed by code
 * holds every name; xlIMEModeNoControl takes slot 0.
 */
package com.sun.star.helper.constant;

public interface XlIMEMode
{
    //----- Constant -----
    int xlIMEModeAlpha      = 0x00000008;
    int xlIMEModeAlphaFull  = 0x00000007;
    int xlIMEModeDisable    = 0x00000003;
    int xlIMEModeHangul     = 0x0000000a;
    int xlIMEModeHangulFull = 0x00000009;
    int xlIMEModeHiragana   = 0x00000004;
    int xlIMEModeKatakana   = 0x00000005;
    int xlIMEModeKatakanaHalf = 0x00000006;
    int xlIMEModeNoControl  = 0x00000000;
    int xlIMEModeOff        = 0x00000002;
    int xlIMEModeOn         = 0x00000001;
}
