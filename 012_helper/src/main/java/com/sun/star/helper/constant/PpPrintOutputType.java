package com.sun.star.helper.constant;

/**
 * 	The output types that can be printed: slides, handouts, notes pages, or an outline. 
 */
public interface PpPrintOutputType {
	public final static int ppPrintOutputBuildSlides = 0x7;
	/**
	 * Values do not equal slides per handout: Four is 8, Six is 4, Nine is 9.
	 */
	public final static int ppPrintOutputFourSlideHandouts = 0x8;
	public final static int ppPrintOutputNineSlideHandouts = 0x9;
	public final static int ppPrintOutputNotesPages = 0x5;
	public final static int ppPrintOutputOutline = 0x6;
	public final static int ppPrintOutputSixSlideHandouts = 0x4;
	public final static int ppPrintOutputSlides = 0x1;
	public final static int ppPrintOutputTwoSlideHandouts = 0x2;
	public final static int ppPrintOutputThreeSlideHandouts = 0x3;
}
