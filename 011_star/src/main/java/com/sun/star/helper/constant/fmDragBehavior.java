package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmDragBehavior
{
	/**
	 * Disabled is 0 and Enabled is 1, matching false and true.
	 */
	public static final int fmDragBehaviorDisabled = 0;
	public static final int fmDragBehaviorEnabled = 1;
}
