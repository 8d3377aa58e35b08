package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmDropButtonStyle
{
	/**
	 * Plain is 0; because of the alphabetical declaration, values 0 to 3 appear out of order.
	 */
	public static final int fmDropButtonStyleArrow = 1;
	public static final int fmDropButtonStyleEllipsis = 2;
	public static final int fmDropButtonStylePlain = 0;
	public static final int fmDropButtonStyleReduce = 3;
}
