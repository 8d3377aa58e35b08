/*
 * Integer codes 1 to 9 for lighting direction, plus -2 for the mixed state.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoPresetLightingDirection
 */

public interface MsoPresetLightingDirection
{
	/**
	 * As a 3×3 grid these read left to right and top to bottom, 1–3 top, 4–6 middle, 7–9 bottom,
	 * the reverse of the extrusion layout.
	 */
	public static final int msoLightingBottom = 8;
	public static final int msoLightingBottomLeft = 7;
	public static final int msoLightingBottomRight = 9;
	public static final int msoLightingLeft = 4;
	public static final int msoLightingNone = 5;
	public static final int msoLightingRight = 6;
	public static final int msoLightingTop = 2;
	public static final int msoLightingTopLeft = 1;
	public static final int msoLightingTopRight = 3;
	public static final int msoPresetLightingDirectionMixed = -2;
}
