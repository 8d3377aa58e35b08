package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmTabOrientation
{
	/**
	 * Top is 0, then Bottom is 1, Left is 2 and Right is 3.
	 */
	public static final int fmTabOrientationBottom = 1;
	public static final int fmTabOrientationLeft = 2;
	public static final int fmTabOrientationRight = 3;
	public static final int fmTabOrientationTop = 0;
}
