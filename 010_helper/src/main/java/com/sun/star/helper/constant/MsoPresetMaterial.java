/*
 * Integer codes 1 to 4 for the preset surface material, plus -2 for the mixed state.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoPresetMaterial
 */

public interface MsoPresetMaterial
{
	public static final int msoMaterialMatte = 1;
	public static final int msoMaterialMetal = 3;
	public static final int msoMaterialPlastic = 2;
	public static final int msoMaterialWireFrame = 4;
	public static final int msoPresetMaterialMixed = -2;
}
