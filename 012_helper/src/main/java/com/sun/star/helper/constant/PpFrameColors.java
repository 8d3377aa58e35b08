package com.sun.star.helper.constant;

/**
 * 	Specifies PowerPoint's colors when it is in HTML View. 
 */
public interface PpFrameColors {
	/**
	 * Values run 1 to 5; declaration order is alphabetical, not numeric.
	 */
	public final static int ppFrameColorsBlackTextOnWhite = 0x5;
	public final static int ppFrameColorsBrowserColors = 0x1;
	public final static int ppFrameColorsPresentationSchemeAccentColor = 0x3;
	public final static int ppFrameColorsPresentationSchemeTextColor = 0x2;
	public final static int ppFrameColorsWhiteTextOnBlack = 0x4;
}
