package com.sun.star.helper.constant;

/**
 * 	The case of a specified text range. 
 */
public interface PpChangeCase {
	/**
	 * No constant uses 0, and valid cases lie in 1 to 5.
	 */
	public final static int ppCaseLower = 0x2;
	public final static int ppCaseSentence = 0x1;
	public final static int ppCaseTitle = 0x4;
	public final static int ppCaseToggle = 0x5;
	public final static int ppCaseUpper = 0x3;
}
