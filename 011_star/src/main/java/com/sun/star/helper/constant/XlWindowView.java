package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlWindowView
{
	/**
	 * Only the views 1 and 2 are defined; 0 matches neither.
	 */
	public static final int xlNormalView = 1;
	public static final int xlPageBreakPreview = 2;
}
