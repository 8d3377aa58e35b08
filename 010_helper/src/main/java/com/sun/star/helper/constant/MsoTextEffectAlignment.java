/*
 * Alignment codes 1 to 6, three plain alignments followed by three justify modes, plus -2 for
 * mixed.
 */
package com.sun.star.helper.constant;

/**
 * @MS Microsoft.Office.Core.MsoTextEffectAlignment
 */

public interface MsoTextEffectAlignment
{
	public static final int msoTextEffectAlignmentCentered = 2;
	public static final int msoTextEffectAlignmentLeft = 1;
	/**
	 * The justify modes run Letter 4, Word 5, Stretch 6, which is not alphabetical order.
	 */
	public static final int msoTextEffectAlignmentLetterJustify = 4;
	public static final int msoTextEffectAlignmentMixed = -2;
	public static final int msoTextEffectAlignmentRight = 3;
	public static final int msoTextEffectAlignmentStretchJustify = 6;
	public static final int msoTextEffectAlignmentWordJustify = 5;
}
