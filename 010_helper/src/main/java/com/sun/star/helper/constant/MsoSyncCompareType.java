package com.sun.star.helper.constant;

/**
 * @MS A value specifying the type of synchronization compare.
 */

public interface MsoSyncCompareType
{
	
	/**
	 * Compare and merge the local and server documents.
	 */
	public static final int msoSyncCompareAndMerge = 0;
	/**
	 * Compare the local and server documents side by side.
	 */
	public static final int msoSyncCompareSideBySide = 1;
}
