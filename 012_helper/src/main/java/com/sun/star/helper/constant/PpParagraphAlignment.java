/*
 * Paragraph alignment codes 1 to 5 plus a mixed marker of -2; no constant is 0.
 */
package com.sun.star.helper.constant;

/**
 * 	The alignment of the paragraph. 
 */
public interface PpParagraphAlignment {
	public final static int ppAlignCenter = 0x2;
	public final static int ppAlignDistribute = 0x5;
	public final static int ppAlignJustify = 0x4;
	public final static int ppAlignLeft = 0x1;
	public final static int ppAlignmentMixed = 0xfffffffe;
	public final static int ppAlignRight = 0x3;
}
