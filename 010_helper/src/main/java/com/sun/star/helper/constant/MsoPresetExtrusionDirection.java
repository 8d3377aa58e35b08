/*
 * Integer codes 1 to 9 for extrusion direction, plus -2 for the mixed state.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoPresetExtrusionDirection
 */

public interface MsoPresetExtrusionDirection
{
	/**
	 * Read as a 3×3 grid, 7–9 is the top row, 4–6 the middle and 1–3 the bottom, with right before
	 * left in each row.
	 */
	public static final int msoExtrusionBottom = 2;
	public static final int msoExtrusionBottomLeft = 3;
	public static final int msoExtrusionBottomRight = 1;
	public static final int msoExtrusionLeft = 6;
	public static final int msoExtrusionNone = 5;
	public static final int msoExtrusionRight = 4;
	public static final int msoExtrusionTop = 8;
	public static final int msoExtrusionTopLeft = 9;
	public static final int msoExtrusionTopRight = 7;
	public static final int msoPresetExtrusionDirectionMixed = -2;
}
