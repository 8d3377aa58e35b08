package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmPictureSizeMode
{
	/**
	 * Value 2 is skipped, so Zoom is 3, not 2.
	 */
	public static final int fmPictureSizeModeClip = 0;
	public static final int fmPictureSizeModeStretch = 1;
	public static final int fmPictureSizeModeZoom = 3;
}
