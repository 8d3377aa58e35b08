/*
 * Integer codes for a picture's color mode: 1 to 4, plus -2 for the mixed state.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoPictureColorType
 */

public interface MsoPictureColorType
{
	public static final int msoPictureAutomatic = 1;
	public static final int msoPictureBlackAndWhite = 3;
	public static final int msoPictureGrayscale = 2;
	public static final int msoPictureMixed = -2;
	public static final int msoPictureWatermark = 4;
}
