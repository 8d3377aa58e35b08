package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmTabStyle
{
	/**
	 * Tabs is 0 and None is 2, so zero does not mean none.
	 */
	public static final int fmTabStyleButtons = 1;
	public static final int fmTabStyleNone = 2;
	public static final int fmTabStyleTabs = 0;
}
