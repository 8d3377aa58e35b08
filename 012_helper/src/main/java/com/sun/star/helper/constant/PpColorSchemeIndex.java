package com.sun.star.helper.constant;

/**
 * 	The color setting to apply to the specified text or line formatting. 
 */
public interface PpColorSchemeIndex {
	public final static int ppAccent1 = 0x6;
	public final static int ppAccent2 = 0x7;
	public final static int ppAccent3 = 0x8;
	public final static int ppBackground = 0x1;
	public final static int ppFill = 0x5;
	public final static int ppForeground = 0x2;
	/**
	 * 0 marks a color outside the scheme; scheme slots are 1 to 8, and Mixed is -2.
	 */
	public final static int ppNotSchemeColor = 0;
	public final static int ppSchemeColorMixed = 0xfffffffe;
	public final static int ppShadow = 0x3;
	public final static int ppTitle = 0x4;
}
