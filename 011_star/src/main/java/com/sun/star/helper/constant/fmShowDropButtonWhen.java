package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmShowDropButtonWhen
{
	/**
	 * Never is 0, Focus is 1 and Always is 2; declared alphabetically.
	 */
	public static final int fmShowDropButtonWhenAlways = 2;
	public static final int fmShowDropButtonWhenFocus = 1;
	public static final int fmShowDropButtonWhenNever = 0;
}
