package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmMatchEntry
{
	/**
	 * None is 2, not 0; a zero value means FirstLetter.
	 */
	public static final int fmMatchEntryComplete = 1;
	public static final int fmMatchEntryFirstLetter = 0;
	public static final int fmMatchEntryNone = 2;
}
