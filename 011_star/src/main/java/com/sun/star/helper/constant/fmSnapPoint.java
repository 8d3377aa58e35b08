/*
 * Nine snap points form a three by three grid coded row by row, so a code is row times 3 plus
 * column; CenterRight is 1 times 3 plus 2, giving 5.
 */
package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmSnapPoint
{
	public static final int fmSnapPointBottomCenter = 7;
	public static final int fmSnapPointBottomLeft = 6;
	public static final int fmSnapPointBottomRight = 8;
	public static final int fmSnapPointCenter = 4;
	public static final int fmSnapPointCenterLeft = 3;
	public static final int fmSnapPointCenterRight = 5;
	public static final int fmSnapPointTopCenter = 1;
	public static final int fmSnapPointTopLeft = 0;
	public static final int fmSnapPointTopRight = 2;
}
