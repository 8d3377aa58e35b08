package com.sun.star.helper.constant;

/**
 * 	Specifies how all graphic images on the slide are exported to a graphic file. 
 */
public interface PpExportMode {
	/**
	 * No constant uses 0; modes run from 1 to 4.
	 */
	public final static int ppClipRelativeToSlide = 0x2;
	public final static int ppRelativeToSlide = 0x1;
	public final static int ppScaleToFit = 0x3;
	public final static int ppScaleXY = 0x4;
}
