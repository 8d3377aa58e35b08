package com.sun.star.helper.constant;

/**
 * @MS Indicates the method used in conflict resolution when synchronizing a Microsoft Office Document Library.
 */

public interface MsoSyncConflictResolutionType
{
	
	/**
	 * The local version is the desired version.
	 */
	public static final int msoSyncConflictClientWins = 0;
	/**
	 * The changes from both versions are to be merged.
	 */
	public static final int msoSyncConflictMerge = 2;
	/**
	 * The server version is the desired version.
	 */
	public static final int msoSyncConflictServerWins = 1;
}
