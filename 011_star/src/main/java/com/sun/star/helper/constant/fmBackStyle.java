package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmBackStyle
{
	/**
	 * Transparent is 0, so a zero value means transparent, not opaque.
	 */
	public static final int fmBackStyleOpaque = 1;
	public static final int fmBackStyleTransparent = 0;
}
