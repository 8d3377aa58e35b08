/*
 * Names nine picture positions as int codes 0 through 8: Center is 0, and 1 through 8 walk the
 * other eight row by row, top to bottom and left to right within a row.
 */
package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmPicPosition
{
	public static final int fmPicPositionBottomCenter = 7;
	public static final int fmPicPositionBottomLeft = 6;
	public static final int fmPicPositionBottomRight = 8;
	public static final int fmPicPositionCenter = 0;
	public static final int fmPicPositionCenterLeft = 4;
	public static final int fmPicPositionCenterRight = 5;
	public static final int fmPicPositionTopCenter = 2;
	public static final int fmPicPositionTopLeft = 1;
	public static final int fmPicPositionTopRight = 3;
}
