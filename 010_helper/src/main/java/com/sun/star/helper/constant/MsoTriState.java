package com.sun.star.helper.constant;

/**
 * @MS  Indicates the state of the specified property.
 */

public interface MsoTriState
{
	/**
	 * Set the property to this value for "False".
	 */
	public static final int msoFalse = 0;
	/**
	 * Set the property to this value for "True".
	 */
	public static final int msoCTrue = 1;
	/**
	 * The property is set to a mixed state.
	 */
	public static final int msoTriStateMixed = -2;
	/**
	 * Set the property to this value to indicate that the property(On/Off/Mixed) should be toggled.
	 * Not applicable to GetProperty; will return void when set.
	 */
	public static final int msoTriStateToggle = -3;
	/**
	 * Set the property to this value for "True".
	 */
	public static final int msoTrue = -1;
}
