package com.sun.star.helper.constant;

/**
 * 	The borders that can be applied to the Range object. 
 */
public interface PpBorderType {
	/**
	 * Sides use 1 to 4 in top, left, bottom, right order, and the diagonals use 5 and 6.
	 */
	public final static int ppBorderBottom = 0x3;
	public final static int ppBorderDiagonalDown = 0x5;
	public final static int ppBorderDiagonalUp = 0x6;
	public final static int ppBorderLeft = 0x2;
	public final static int ppBorderRight = 0x4;
	public final static int ppBorderTop = 0x1;
}
