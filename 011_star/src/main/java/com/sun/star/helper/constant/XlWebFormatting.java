package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlWebFormatting
{
	/**
	 * Declared alphabetically, not by value: None is 3 and RTF is 2.
	 */
	public static final int xlWebFormattingAll = 1;
	public static final int xlWebFormattingNone = 3;
	public static final int xlWebFormattingRTF = 2;
}
