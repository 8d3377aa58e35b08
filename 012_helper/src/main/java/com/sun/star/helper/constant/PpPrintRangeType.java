package com.sun.star.helper.constant;

/**
 * 	Whether the print range is from all of the presentation, select slides, the current slide, or a named slide show. 
 */
public interface PpPrintRangeType {
	/**
	 * Ranges run 1 to 5; Selection at 2 and SlideRange at 4 differ.
	 */
	public final static int ppPrintAll = 0x1;
	public final static int ppPrintCurrent = 0x3;
	public final static int ppPrintNamedSlideShow = 0x5;
	public final static int ppPrintSelection = 0x2;
	public final static int ppPrintSlideRange = 0x4;
}
