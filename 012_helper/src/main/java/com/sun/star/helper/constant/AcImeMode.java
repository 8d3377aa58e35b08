/*
 * Names eleven input-method mode codes that fill 0 to 10 with no gaps.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access IME Mode Table
 *
 */
public interface AcImeMode{

    /**
     * Fields are sorted by name, so the numbers run out of order; acImeModeNoControl, acImeModeOn
     * and acImeModeOff hold 0, 1 and 2.
     */
    public static final int acImeModeAlpha = 8;
    public static final int acImeModeAlphaFull = 7;
    public static final int acImeModeDisable = 3;
    public static final int acImeModeHangul = 10;
    public static final int acImeModeHangulFull = 9;
    public static final int acImeModeHiragana = 4;
    public static final int acImeModeKatakana = 5;
    public static final int acImeModeKatakanaHalf = 6;
    public static final int acImeModeNoControl = 0;
    public static final int acImeModeOff = 2;
    public static final int acImeModeOn = 1;

}
