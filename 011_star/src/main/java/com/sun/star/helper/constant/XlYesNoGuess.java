package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlYesNoGuess
{
	/**
	 * Guess is 0 and No is 2, so zero does not mean no.
	 */
	public static final int xlGuess = 0;
	public static final int xlNo = 2;
	public static final int xlYes = 1;
}
