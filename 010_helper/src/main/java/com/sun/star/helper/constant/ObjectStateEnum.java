package com.sun.star.helper.constant;

/**
 * @EXT 
 */

public interface ObjectStateEnum
{

	/**
	 * Indicates that the object is closed.
	 * 
	 * The default. ADO can return errors when performing an operation on an object whose state is <code>adStateClosed</code>.
	 */
	public static final int adStateClosed = 0;

	/**
	 * Indicates that the object is open.
	 */
	public static final int adStateOpen = 1;

	/**
	 * Indicates that the object is in the process of connecting.
	 */
	public static final int adStateConnecting = 2;

	/**
	 * Indicates that the object is executing a command.
	 */
	public static final int adStateExecuting = 4;

	/**
	 * Indicates that the rows of the results are being retrieved.
	 */
	public static final int adStateFetching = 8;
}
