/*
 * Lighting softness codes rise with brightness, Dim 1 to Bright 3, plus -2 for mixed.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoPresetLightingSoftness
 */

public interface MsoPresetLightingSoftness
{
	public static final int msoLightingBright = 3;
	public static final int msoLightingDim = 1;
	public static final int msoLightingNormal = 2;
	public static final int msoPresetLightingSoftnessMixed = -2;
}
