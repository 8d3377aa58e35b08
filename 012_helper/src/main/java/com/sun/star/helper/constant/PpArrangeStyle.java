package com.sun.star.helper.constant;

/**
 * 	How slides are arranged when the Arrange method is used. 
 */
public interface PpArrangeStyle {
	/**
	 * Only 1 and 2 are defined, so 0 matches neither style.
	 */
	public final static int ppArrangeCascade = 0x2;
	public final static int ppArrangeTiled = 0x1;
}
