package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmVerticalScrollBarSide
{
	/**
	 * Left is 1 and Right is 0, the reverse of declaration order.
	 */
	public static final int fmVerticalScrollBarSideLeft = 1;
	public static final int fmVerticalScrollBarSideRight = 0;
}
