package com.sun.star.helper.constant;

/**
 * @MS A value specifying the priority of the Microsoft Shared Workspace Task. 
 */

public interface MsoSharedWorkspaceTaskPriority
{
	/**
	 * The task priority is high.
	 */
	public static final int msoSharedWorkspaceTaskPriorityHigh = 1;
	/**
	 * The task priority is low.
	 */
	public static final int msoSharedWorkspaceTaskPriorityLow = 3;
	/**
	 * The task priority is normal.
	 */
	public static final int msoSharedWorkspaceTaskPriorityNormal = 2;
}
