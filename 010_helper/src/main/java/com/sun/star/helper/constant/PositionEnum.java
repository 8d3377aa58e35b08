package com.sun.star.helper.constant;

/**
 * @EXT 
 */

public interface PositionEnum
{

	/**
	 * ADO was unable to determine the current position.
	 */
	public final static int adPosUnknown = -1;

	/**
	 * The current record position is before the first record.
	 */
	public final static int adPosBOF = -2;

	/**
	 * The current record position is after the last record.
	 */
	public final static int adPosEOF = -3;
}
