package com.sun.star.helper.constant;

/**
 * 	Indicates how a ScrollBar is oriented. 
 */
public interface PpScrollBarStyle {
	public final static int ppScrollBarHorizontal = 0x1;
	/**
	 * Vertical is 0, so a zero-initialised int field reads as vertical.
	 */
	public final static int ppScrollBarVertical = 0;
}
