package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlWebSelectionType
{
	/**
	 * Declared alphabetically; values run 1 to 3, with no zero.
	 */
	public static final int xlAllTables = 2;
	public static final int xlEntirePage = 1;
	public static final int xlSpecifiedTables = 3;
}
