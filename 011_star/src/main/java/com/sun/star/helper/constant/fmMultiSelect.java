package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface fmMultiSelect
{
	/**
	 * Single is 0, Multi is 1 and Extended is 2, so zero means single selection.
	 */
	public static final int fmMultiSelectExtended = 2;
	public static final int fmMultiSelectMulti = 1;
	public static final int fmMultiSelectSingle = 0;
}
