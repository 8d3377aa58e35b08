package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmMode
{
	/**
	 * On is -1 and Off is 0, while Inherit is -2, outside both.
	 */
	public static final int fmModeInherit = -2;
	public static final int fmModeOff = 0;
	public static final int fmModeOn = -1;
}
