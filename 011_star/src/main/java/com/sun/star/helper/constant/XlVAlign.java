package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlVAlign
{
	/**
	 * Values are negative and not contiguous, so a range check cannot validate them.
	 */
	public static final int xlVAlignBottom = -4107;
	public static final int xlVAlignCenter = -4108;
	public static final int xlVAlignDistributed = -4117;
	public static final int xlVAlignJustify = -4130;
	public static final int xlVAlignTop = -4160;
}
