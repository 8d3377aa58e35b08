/*
 * Ten scroll actions take distinct int codes from 0 through 10; the lines are sorted by name, so
 * the values are out of order.
 */
package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmScrollAction
{
	public static final int fmScrollActionBegin = 5;
	public static final int fmScrollActionControlRequest = 9;
	public static final int fmScrollActionEnd = 6;
	public static final int fmScrollActionFocusRequest = 10;
	public static final int fmScrollActionLineDown = 2;
	public static final int fmScrollActionLineUp = 1;
	public static final int fmScrollActionNoChange = 0;
	public static final int fmScrollActionPageDown = 4;
	public static final int fmScrollActionPageUp = 3;
	/**
	 * No constant here holds 7, so the codes jump from 6 to 8.
	 */
	public static final int fmScrollActionPropertyChange = 8;
}
