package com.sun.star.helper.constant;

/**
 * @MS Indicates the status of the shared document or folder.
 */

public interface MsoSyncStatusType
{
	
	/**
	 * Changes exist on the server.
	 */
	public static final int msoSyncStatusConflict = 4;
	/**
	 * An error has occurred.
	 */
	public static final int msoSyncStatusError = 6;
	/**
	 * The local workspace is up to date.
	 */
	public static final int msoSyncStatusLatest = 1;
	/**
	 * Changes exist on the local machine.
	 */
	public static final int msoSyncStatusLocalChanges = 3;
	/**
	 * Changes exist on the server.
	 */
	public static final int msoSyncStatusNewerAvailable = 2;
	/**
	 * There is no shared workspace.
	 */
	public static final int msoSyncStatusNoSharedWorkspace = 0;
	/**
	 * Synchronization has been suspended.
	 */
	public static final int msoSyncStatusSuspended = 5;
}
