package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlXLMMacroType
{
	/**
	 * xlNotXLM is 3, not 0, so a zero value matches no type.
	 */
	public static final int xlCommand = 2;
	public static final int xlFunction = 1;
	public static final int xlNotXLM = 3;
}
