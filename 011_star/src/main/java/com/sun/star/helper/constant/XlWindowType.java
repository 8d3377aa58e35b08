package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlWindowType
{
	/**
	 * Value 2 is unused, and xlInfo is the only negative value.
	 */
	public static final int xlChartAsWindow = 5;
	public static final int xlChartInPlace = 4;
	public static final int xlClipboard = 3;
	public static final int xlInfo = -4129;
	public static final int xlWorkbook = 1;
}
