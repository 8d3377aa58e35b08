package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmEnterFieldBehavior
{
	/**
	 * SelectAll is 0, so a zero value selects all rather than recalling the selection.
	 */
	public static final int fmEnterFieldBehaviorRecallSelection = 1;
	public static final int fmEnterFieldBehaviorSelectAll = 0;
}
