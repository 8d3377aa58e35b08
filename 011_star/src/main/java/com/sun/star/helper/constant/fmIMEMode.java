/*
 * Names thirteen IME modes as distinct int codes covering 0 through 12 with no gaps; the lines are
 * sorted by name, so the values appear out of order.
 */
package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmIMEMode
{
	public static final int fmIMEModeAlpha = 8;
	public static final int fmIMEModeAlphaFull = 7;
	public static final int fmIMEModeDisable = 3;
	public static final int fmIMEModeHangul = 10;
	public static final int fmIMEModeHangulFull = 9;
	public static final int fmIMEModeHanzi = 12;
	public static final int fmIMEModeHanziFull = 11;
	public static final int fmIMEModeHiragana = 4;
	public static final int fmIMEModeKatakana = 5;
	public static final int fmIMEModeKatakanaHalf = 6;
	/**
	 * An int left at its default of 0 equals this mode.
	 */
	public static final int fmIMEModeNoControl = 0;
	public static final int fmIMEModeOff = 2;
	public static final int fmIMEModeOn = 1;
}
