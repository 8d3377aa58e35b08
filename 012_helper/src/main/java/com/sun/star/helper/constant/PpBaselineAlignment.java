package com.sun.star.helper.constant;

/**
 * 	The type of text alignment for Far East text on a line. 
 */
public interface PpBaselineAlignment {
	public final static int ppBaselineAlignBaseline = 0x1;
	public final static int ppBaselineAlignCenter = 0x3;
	public final static int ppBaselineAlignFarEast50 = 0x4;
	/**
	 * Mixed is -2 as an int, and real alignments lie in 1 to 4.
	 */
	public final static int ppBaselineAlignMixed = 0xfffffffe;
	public final static int ppBaselineAlignTop = 0x2;
}
