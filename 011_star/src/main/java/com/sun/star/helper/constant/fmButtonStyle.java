package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmButtonStyle
{
	/**
	 * Push button is 0 and toggle is 1; no other value is defined.
	 */
	public static final int fmButtonStylePushButton = 0;
	public static final int fmButtonStyleToggleButton = 1;
}
