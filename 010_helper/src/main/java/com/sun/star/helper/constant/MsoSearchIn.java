/*
 * Codes 0 to 3 for where a search looks; 0 is MyComputer, not an empty value.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoSearchIn
 */

public interface MsoSearchIn
{
	public static final int msoSearchInCustom = 3;
	public static final int msoSearchInMyComputer = 0;
	public static final int msoSearchInMyNetworkPlaces = 2;
	public static final int msoSearchInOutlook = 1;
}
