package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmCycle
{
	/**
	 * Value 1 is skipped, so only 0 and 2 are defined.
	 */
	public static final int fmCycleAllForms = 0;
	public static final int fmCycleCurrentForm = 2;
}
