package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmDragState
{
	/**
	 * Enter, Leave and Over are 0, 1 and 2, in declaration order.
	 */
	public static final int fmDragStateEnter = 0;
	public static final int fmDragStateLeave = 1;
	public static final int fmDragStateOver = 2;
}
