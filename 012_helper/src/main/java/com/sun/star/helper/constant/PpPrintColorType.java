package com.sun.star.helper.constant;

/**
 * 	The color type for slides, handouts, notes pages, or outlines. 
 */
public interface PpPrintColorType {
	/**
	 * No constant uses 0; color types are 1 to 3.
	 */
	public final static int ppPrintBlackAndWhite = 0x2;
	public final static int ppPrintColor = 0x1;
	public final static int ppPrintPureBlackAndWhite = 0x3;
}
