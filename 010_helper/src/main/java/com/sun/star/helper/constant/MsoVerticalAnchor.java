/*
 * Vertical anchor codes 1 to 5 run from top to bottom, plus -2 for mixed.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoVerticalAnchor
 */

public interface MsoVerticalAnchor
{
	public static final int msoAnchorBottom = 4;
	public static final int msoAnchorBottomBaseLine = 5;
	public static final int msoAnchorMiddle = 3;
	public static final int msoAnchorTop = 1;
	/**
	 * The baseline variant follows its anchor, as Bottom 4 is followed by BottomBaseLine 5.
	 */
	public static final int msoAnchorTopBaseline = 2;
	public static final int msoVerticalAnchorMixed = -2;
}
