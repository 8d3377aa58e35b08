package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmShowListWhen
{
	/**
	 * Always is 3 and Never is 0; declared alphabetically, not by value.
	 */
	public static final int fmShowListWhenAlways = 3;
	public static final int fmShowListWhenButton = 1;
	public static final int fmShowListWhenFocus = 2;
	public static final int fmShowListWhenNever = 0;
}
