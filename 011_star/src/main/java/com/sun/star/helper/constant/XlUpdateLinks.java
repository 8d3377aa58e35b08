package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlUpdateLinks
{
	/**
	 * No constant is 0, so a zero int matches none of them.
	 */
	public static final int xlUpdateLinksUserSetting = 1;
	public static final int xlUpdateLinksNever = 2;
	public static final int xlUpdateLinksAlways = 3;
}
