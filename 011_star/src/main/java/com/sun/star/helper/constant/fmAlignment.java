package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmAlignment
{
	/**
	 * Only 0 and 1 are defined; any other int matches neither.
	 */
	public static final int fmAlignmentLeft = 0;
	public static final int fmAlignmentRight = 1;
}
