/*
 * IME status codes span 0 to 10. Each value from 0 to 8 has two names, one with the vbIME prefix
 * and one with vbIMEMode; for example, vbIMEKatakanaSng and vbIMEModeKatakanaHalf are both 6.
 * Paired names compare equal, so a switch can use only one name of each pair as a case label.
 */
package com.sun.star.helper.constant;

public interface VbIMEStatus {

    public static final int vbIMEAlphaDbl = 7;

    public static final int vbIMEAlphaSng = 8;

    public static final int vbIMEDisable = 3;

    public static final int vbIMEHiragana = 4;

    public static final int vbIMEKatakanaDbl = 5;

    public static final int vbIMEKatakanaSng = 6;

    public static final int vbIMEModeAlpha = 8;

    public static final int vbIMEModeAlphaFull = 7;

    public static final int vbIMEModeDisable = 3;

    /**
     * The Hangul codes 9 and 10 have only vbIMEMode names and no second name.
     */
    public static final int vbIMEModeHangul = 10;

    public static final int vbIMEModeHangulFull = 9;

    public static final int vbIMEModeHiragana = 4;

    public static final int vbIMEModeKatakana = 5;

    public static final int vbIMEModeKatakanaHalf = 6;

    public static final int vbIMEModeNoControl = 0;

    public static final int vbIMEModeOff = 2;

    public static final int vbIMEModeOn = 1;

    public static final int vbIMENoOp = 0;

    public static final int vbIMEOff = 2;

    public static final int vbIMEOn = 1;

}
