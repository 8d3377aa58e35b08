package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlWindowState
{
	/**
	 * All three values are negative, so no window state is 0.
	 */
	public static final int xlMaximized = -4137;
	public static final int xlMinimized = -4140;
	public static final int xlNormal = -4143;
}
