package com.sun.star.helper.constant;

/**
 * @EXT 
 */

public interface ParameterAttributesEnum
{

	/**
	 * Indicates that the parameter accepts signed values.
	 */
	public static final int adParamSigned = 16; /* 0x00000010 */

	/**
	 * Indicates that the parameter accepts Null values.
	 */
	public static final int adParamNullable = 64; /* 0x00000040 */

	/**
	 * Indicates that the parameter accepts long binary data.
	 */
	public static final int adParamLong = 128; /* 0x00000080 */
}
