/*
 * Handout print order: 1 prints vertically first and 2 prints horizontally first.
 */
package com.sun.star.helper.constant;

/**
 * 	The handout print order. 
 */
public interface PpPrintHandoutOrder {
	public final static int ppPrintHandoutVerticalFirst = 0x1;
	public final static int ppPrintHandoutHorizontalFirst = 0x2;
}
