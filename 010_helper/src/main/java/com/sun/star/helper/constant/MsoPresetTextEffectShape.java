/*
 * Integer codes 1 to 40 for the text effect shapes, with no gaps, plus -2 for the mixed state;
 * related shapes sit on neighbouring values.
 */
package com.sun.star.helper.constant;

public interface MsoPresetTextEffectShape
{
	/**
	 * The Curve shapes take 9 to 12 (ArchUp, ArchDown, Circle, Button) and the Pour shapes 13 to
	 * 16 in the same order, so each Pour code is its Curve code plus 4, for example ArchDownCurve
	 * 10 and ArchDownPour 14.
	 */
	public static final int msoTextEffectShapeArchDownCurve = 10;
	public static final int msoTextEffectShapeArchDownPour = 14;
	public static final int msoTextEffectShapeArchUpCurve = 9;
	public static final int msoTextEffectShapeArchUpPour = 13;
	public static final int msoTextEffectShapeButtonCurve = 12;
	public static final int msoTextEffectShapeButtonPour = 16;
	/**
	 * In each Up/Down pair the Up value is one lower, as with CanUp 19 and CanDown 20.
	 */
	public static final int msoTextEffectShapeCanDown = 20;
	public static final int msoTextEffectShapeCanUp = 19;
	/**
	 * Cascade 39 and 40 are the highest values in the range.
	 */
	public static final int msoTextEffectShapeCascadeDown = 40;
	public static final int msoTextEffectShapeCascadeUp = 39;
	public static final int msoTextEffectShapeChevronDown = 6;
	public static final int msoTextEffectShapeChevronUp = 5;
	public static final int msoTextEffectShapeCircleCurve = 11;
	public static final int msoTextEffectShapeCirclePour = 15;
	public static final int msoTextEffectShapeCurveDown = 18;
	public static final int msoTextEffectShapeCurveUp = 17;
	/**
	 * Inflate and Deflate alternate from 25 to 30 (plain, Bottom, Top), followed by the combined
	 * shapes DeflateInflate 31 and DeflateInflateDeflate 32.
	 */
	public static final int msoTextEffectShapeDeflate = 26;
	public static final int msoTextEffectShapeDeflateBottom = 28;
	public static final int msoTextEffectShapeDeflateInflate = 31;
	public static final int msoTextEffectShapeDeflateInflateDeflate = 32;
	public static final int msoTextEffectShapeDeflateTop = 30;
	/**
	 * The wave shapes fill 21 to 24: Wave1, Wave2, DoubleWave1, DoubleWave2.
	 */
	public static final int msoTextEffectShapeDoubleWave1 = 23;
	public static final int msoTextEffectShapeDoubleWave2 = 24;
	/**
	 * The four fades run 33 to 36 in the order Right, Left, Up, Down.
	 */
	public static final int msoTextEffectShapeFadeDown = 36;
	public static final int msoTextEffectShapeFadeLeft = 34;
	public static final int msoTextEffectShapeFadeRight = 33;
	public static final int msoTextEffectShapeFadeUp = 35;
	public static final int msoTextEffectShapeInflate = 25;
	public static final int msoTextEffectShapeInflateBottom = 27;
	public static final int msoTextEffectShapeInflateTop = 29;
	/**
	 * -2 falls outside the 1 to 40 range and marks the mixed state.
	 */
	public static final int msoTextEffectShapeMixed = -2;
	/**
	 * PlainText has the lowest value, 1.
	 */
	public static final int msoTextEffectShapePlainText = 1;
	public static final int msoTextEffectShapeRingInside = 7;
	public static final int msoTextEffectShapeRingOutside = 8;
	public static final int msoTextEffectShapeSlantDown = 38;
	public static final int msoTextEffectShapeSlantUp = 37;
	public static final int msoTextEffectShapeStop = 2;
	public static final int msoTextEffectShapeTriangleDown = 4;
	public static final int msoTextEffectShapeTriangleUp = 3;
	public static final int msoTextEffectShapeWave1 = 21;
	public static final int msoTextEffectShapeWave2 = 22;
}
