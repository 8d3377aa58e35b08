/*
 * Integer codes 1 to 4 that place a new node relative to an existing one, with no zero or mixed
 * value.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Interop.Outlook.MsoRelativeNodePosition
 */

public interface MsoRelativeNodePosition
{
	public static final int msoAfterLastSibling = 4;
	public static final int msoAfterNode = 2;
	public static final int msoBeforeFirstSibling = 3;
	public static final int msoBeforeNode = 1;
}
