/*
 * Codes 0 to 4 whose values rise with the browser version in the name, V3 at 0 through IE6 at 4.
 */
package com.sun.star.helper.constant;

/**
 * @MS Microsoft Office 1.0 Microsoft.Office.Core.MsoTargetBrowser
 */

public interface MsoTargetBrowser
{
	public static final int msoTargetBrowserIE4 = 2;
	public static final int msoTargetBrowserIE5 = 3;
	public static final int msoTargetBrowserIE6 = 4;
	public static final int msoTargetBrowserV3 = 0;
	public static final int msoTargetBrowserV4 = 1;
}
