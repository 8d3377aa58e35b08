package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmStyle
{
	/**
	 * Value 1 is skipped, so only 0 and 2 are defined.
	 */
	public static final int fmStyleDropDownCombo = 0;
	public static final int fmStyleDropDownList = 2;
}
