package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmScrollBars
{
	/**
	 * Both is 3, the bitwise OR of Horizontal 1 and Vertical 2.
	 */
	public static final int fmScrollBarsBoth = 3;
	public static final int fmScrollBarsHorizontal = 1;
	public static final int fmScrollBarsNone = 0;
	public static final int fmScrollBarsVertical = 2;
}
