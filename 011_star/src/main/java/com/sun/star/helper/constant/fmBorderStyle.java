package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmBorderStyle
{
	/**
	 * None is 0 and Single is 1; no other styles are defined.
	 */
	public static final int fmBorderStyleNone = 0;
	public static final int fmBorderStyleSingle = 1;
}
