package com.sun.star.helper.constant;

/**
 * @EXT 
 */

public interface ParameterDirectionEnum
{

	/**
	 * The default. Indicates that the parameter represents an input parameter.
	 */
	public static int dbParamInput = 1; /* 0x00000001 */

	/**
	 * Indicates that the parameter represents an output parameter.
	 */
	public static int dbParamOutput = 2; /* 0x00000002 */

	/**
	 * Indicates that the parameter represents both an input and an output parameter.
	 */
	public static int dbParamInputOutput = 3; /* 0x00000003 */

	/**
	 * Indicates that the parameter represents a return value. Return values are always numeric.
	 */
	public static int dbParamReturnValue = 4; /* 0x00000004 */
}
