/*
 * Integer codes 0 to 10 for screen sizes, numbered by increasing width.
 */
package com.sun.star.helper.constant;

/**
 * @MS  Microsoft.Office.Core.MsoScreenSize
 */

public interface MsoScreenSize
{
	/**
	 * The alphabetical listing puts 1024x768 (4) before 544x376 (0).
	 */
	public static final int msoScreenSize1024x768 = 4;
	/**
	 * The two 1152-wide sizes are ordered by height: 882 is 5 and 900 is 6.
	 */
	public static final int msoScreenSize1152x882 = 5;
	public static final int msoScreenSize1152x900 = 6;
	public static final int msoScreenSize1280x1024 = 7;
	public static final int msoScreenSize1600x1200 = 8;
	public static final int msoScreenSize1800x1440 = 9;
	/**
	 * 1920x1200 is 10 although 1800x1440 (9) is taller, because the order follows width.
	 */
	public static final int msoScreenSize1920x1200 = 10;
	public static final int msoScreenSize544x376 = 0;
	public static final int msoScreenSize640x480 = 1;
	public static final int msoScreenSize720x512 = 2;
	public static final int msoScreenSize800x600 = 3;
}
