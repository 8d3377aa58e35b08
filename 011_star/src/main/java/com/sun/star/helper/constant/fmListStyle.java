package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmListStyle
{
	/**
	 * Plain is 0 and Option is 1; any other int matches neither.
	 */
	public static final int fmListStyleOption = 1;
	public static final int fmListStylePlain = 0;
}
