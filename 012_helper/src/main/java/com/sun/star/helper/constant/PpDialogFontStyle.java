package com.sun.star.helper.constant;

/**
 * 	Specifies font styles applied to the text of an Office dialog. 
 */
public interface PpDialogFontStyle {
	public final static int ppDialogItalic = 0;
	/**
	 * 0xffffffff is -1 as a Java int, next to Mixed at -2.
	 */
	public final static int ppDialogSmall = 0xffffffff;
	public final static int ppDialogFontStyleMixed = 0xfffffffe;
}
