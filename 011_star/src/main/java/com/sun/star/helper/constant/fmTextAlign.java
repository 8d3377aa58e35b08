package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmTextAlign
{
	/**
	 * Left, Center and Right are 1, 2 and 3, so zero matches none.
	 */
	public static final int fmTextAlignCenter = 2;
	public static final int fmTextAlignLeft = 1;
	public static final int fmTextAlignRight = 3;
}
