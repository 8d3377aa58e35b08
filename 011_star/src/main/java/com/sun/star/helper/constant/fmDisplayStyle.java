/*
 * Gives seven display styles distinct int codes 1 through 7 with no gaps and no 0; the lines are
 * sorted by name, not by value.
 */
package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmDisplayStyle
{
	public static final int fmDisplayStyleCheckBox = 4;
	public static final int fmDisplayStyleCombo = 3;
	public static final int fmDisplayStyleDropList = 7;
	public static final int fmDisplayStyleList = 2;
	public static final int fmDisplayStyleOptionButton = 5;
	public static final int fmDisplayStyleText = 1;
	public static final int fmDisplayStyleToggle = 6;
}
