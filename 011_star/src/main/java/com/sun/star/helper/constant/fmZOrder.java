package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmZOrder
{
	/**
	 * Back is 1 and Front is 0, opposite to declaration order.
	 */
	public static final int fmZOrderBack = 1;
	public static final int fmZOrderFront = 0;
}
