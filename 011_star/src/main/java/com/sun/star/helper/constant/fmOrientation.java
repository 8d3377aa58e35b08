package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmOrientation
{
	/**
	 * Auto is -1, so it cannot clash with Vertical 0 or Horizontal 1.
	 */
	public static final int fmOrientationAuto = -1;
	public static final int fmOrientationHorizontal = 1;
	public static final int fmOrientationVertical = 0;
}
