/*
 * Texture type codes: 1 for a preset, 2 for user-defined, -2 for mixed.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoTextureType
 */

public interface MsoTextureType
{
	public static final int msoTexturePreset = 1;
	public static final int msoTextureTypeMixed = -2;
	public static final int msoTextureUserDefined = 2;
}
