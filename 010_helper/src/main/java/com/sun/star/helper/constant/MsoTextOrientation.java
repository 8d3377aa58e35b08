/*
 * Text orientation codes 1 to 6, plus -2 for the mixed state.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoTextOrientation
 */

public interface MsoTextOrientation
{
	public static final int msoTextOrientationDownward = 3;
	public static final int msoTextOrientationHorizontal = 1;
	/**
	 * The two FarEast codes are 4 and 6, not next to each other.
	 */
	public static final int msoTextOrientationHorizontalRotatedFarEast = 6;
	public static final int msoTextOrientationMixed = -2;
	public static final int msoTextOrientationUpward = 2;
	public static final int msoTextOrientationVertical = 5;
	public static final int msoTextOrientationVerticalFarEast = 4;
}
