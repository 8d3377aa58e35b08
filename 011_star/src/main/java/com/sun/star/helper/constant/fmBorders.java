package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmBorders
{
	/**
	 * Values run 0 to 3, and None is 0 even though it is not listed first.
	 */
	public static final int fmBordersBox = 1;
	public static final int fmBordersLeft = 2;
	public static final int fmBordersNone = 0;
	public static final int fmBordersTop = 3;
}
