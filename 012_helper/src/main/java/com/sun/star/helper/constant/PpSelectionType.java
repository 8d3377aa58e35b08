/*
 * Selection kinds: 0 for none, 1 for slides, 2 for shapes and 3 for text.
 */
package com.sun.star.helper.constant;

/**
 * 	The type of selection. 
 */
public interface PpSelectionType {
	public final static int ppSelectionNone = 0;
	public final static int ppSelectionShapes = 0x2;
	public final static int ppSelectionSlides = 0x1;
	public final static int ppSelectionText = 0x3;
}
