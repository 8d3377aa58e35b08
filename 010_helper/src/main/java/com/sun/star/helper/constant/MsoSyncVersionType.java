package com.sun.star.helper.constant;

/**
 * @MS The version that must be updated during conflict resolution.
 */

public interface MsoSyncVersionType
{
	/**
	 * The document last viewed is to be updated.
	 */
	public static final int msoSyncVersionLastViewed = 0;
	/**
	 * The server is to be updated.
	 */
	public static final int msoSyncVersionServer = 1;
}
