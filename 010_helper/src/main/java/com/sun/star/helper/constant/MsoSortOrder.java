package com.sun.star.helper.constant;

/**
 @MS A value specifying whether to display search results from lowest to highest or highest to lowest using a scope property. 
 */

public interface MsoSortOrder
{
	/**
	 * The search results are sorted lowest-to-highest.
	 */
	public static final int msoSortOrderAscending = 1;
	/**
	 * The search results are sorted highest-to-lowest.
	 */
	public static final int msoSortOrderDescending = 2;
}
