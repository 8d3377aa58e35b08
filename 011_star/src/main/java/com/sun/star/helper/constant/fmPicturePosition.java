/*
 * Codes 0 through 12 name thirteen picture positions in groups of three: Left is 0 to 2, Right 3
 * to 5, Above 6 to 8, Below 9 to 11, and Center alone is 12. Within a group the order is top,
 * center, bottom or left, center, right, so RightBottom is 3 plus 2, which is 5.
 */
package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmPicturePosition
{
	public static final int fmPicturePositionAboveCenter = 7;
	public static final int fmPicturePositionAboveLeft = 6;
	public static final int fmPicturePositionAboveRight = 8;
	public static final int fmPicturePositionBelowCenter = 10;
	public static final int fmPicturePositionBelowLeft = 9;
	public static final int fmPicturePositionBelowRight = 11;
	public static final int fmPicturePositionCenter = 12;
	public static final int fmPicturePositionLeftBottom = 2;
	public static final int fmPicturePositionLeftCenter = 1;
	public static final int fmPicturePositionLeftTop = 0;
	public static final int fmPicturePositionRightBottom = 5;
	public static final int fmPicturePositionRightCenter = 4;
	public static final int fmPicturePositionRightTop = 3;
}
