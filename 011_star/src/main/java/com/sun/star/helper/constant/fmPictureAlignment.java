/*
 * Five alignments take codes 0 through 4: the two top corners, then Center, then the two bottom
 * corners, with left before right in each pair.
 */
package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmPictureAlignment
{
	public static final int fmPictureAlignmentBottomLeft = 3;
	public static final int fmPictureAlignmentBottomRight = 4;
	public static final int fmPictureAlignmentCenter = 2;
	public static final int fmPictureAlignmentTopLeft = 0;
	public static final int fmPictureAlignmentTopRight = 1;
}
