package com.sun.star.helper.constant;

/**
 * 	Indicates the line-breaking behavior when paragraph text is using a Far East language. 
 */
public interface PpFarEastLineBreakLevel {
	/**
	 * Custom is 3, after Normal at 1 and Strict at 2.
	 */
	public final static int ppFarEastLineBreakLevelCustom = 0x3;
	public final static int ppFarEastLineBreakLevelNormal = 0x1;
	public final static int ppFarEastLineBreakLevelStrict = 0x2;
}
