package com.sun.star.helper.constant;

/**
 * 	The direction of text or paragraphs. 
 */
public interface PpDirection {
	public final static int ppDirectionLeftToRight = 0x1;
	/**
	 * Mixed is -2, outside the two directions 1 and 2.
	 */
	public final static int ppDirectionMixed = 0xfffffffe;
	public final static int ppDirectionRightToLeft = 0x2;
}
