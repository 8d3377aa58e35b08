package com.sun.star.helper.constant;

/**
 * @MS A value specifying the status of the Microsoft Shared Workspace Task. 
 */

public interface MsoSharedWorkspaceTaskStatus
{
	/**
	 * The task has been completed.
	 */
	public static final int msoSharedWorkspaceTaskStatusCompleted = 3;
	/**
	 * The task has been deferred.
	 */
    public static final int msoSharedWorkspaceTaskStatusDeferred = 4;
    /**
	 * The task is currently in progress.
	 */
    public static final int msoSharedWorkspaceTaskStatusInProgress = 2;
    /**
	 * The task has not been started.
	 */
    public static final int msoSharedWorkspaceTaskStatusNotStarted = 1;
    /**
	 * The task is waiting.
	 */
    public static final int msoSharedWorkspaceTaskStatusWaiting = 5;
}
