/*
 * Integer codes for the twenty preset 3-D formats, plus -2 for the mixed state.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoPresetThreeDFormat
 */

public interface MsoPresetThreeDFormat
{
	public static final int msoPresetThreeDFormatMixed = -2;
	/**
	 * Each value matches the number in its name, so msoThreeD10 is 10, unlike MsoPresetTextEffect,
	 * where the value is one less than the number.
	 */
	public static final int msoThreeD1 = 1;
	public static final int msoThreeD10 = 10;
	public static final int msoThreeD11 = 11;
	public static final int msoThreeD12 = 12;
	public static final int msoThreeD13 = 13;
	public static final int msoThreeD14 = 14;
	public static final int msoThreeD15 = 15;
	public static final int msoThreeD16 = 16;
	public static final int msoThreeD17 = 17;
	public static final int msoThreeD18 = 18;
	public static final int msoThreeD19 = 19;
	/**
	 * The alphabetical listing puts msoThreeD2 after msoThreeD19, but the values still run 1 to
	 * 20.
	 */
	public static final int msoThreeD2 = 2;
	public static final int msoThreeD20 = 20;
	public static final int msoThreeD3 = 3;
	public static final int msoThreeD4 = 4;
	public static final int msoThreeD5 = 5;
	public static final int msoThreeD6 = 6;
	public static final int msoThreeD7 = 7;
	public static final int msoThreeD8 = 8;
	public static final int msoThreeD9 = 9;
}
