package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmAction
{
	/**
	 * Cut is 0 and Copy is 1, so values do not follow declaration order.
	 */
	public static final int fmActionCopy = 1;
	public static final int fmActionCut = 0;
	public static final int fmActionDragDrop = 3;
	public static final int fmActionPaste = 2;
}
