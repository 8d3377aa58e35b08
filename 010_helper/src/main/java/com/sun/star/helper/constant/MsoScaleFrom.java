/*
 * Codes 0 to 2 for the anchor a resize scales from; 0, TopLeft, is a real choice.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoScaleFrom
 */

public interface MsoScaleFrom
{
	public static final int msoScaleFromBottomRight = 2;
	public static final int msoScaleFromMiddle = 1;
	public static final int msoScaleFromTopLeft = 0;
}
