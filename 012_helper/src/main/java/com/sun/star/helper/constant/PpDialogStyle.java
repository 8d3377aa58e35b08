package com.sun.star.helper.constant;

/**
 * 	Specifies the style of an Office dialog. 
 */
public interface PpDialogStyle {
	public final static int ppDialogStandard = 0x1;
	/**
	 * Mixed is -2, and the two real styles are 1 and 2.
	 */
	public final static int ppDialogStyleMixed = 0xfffffffe;
	public final static int ppDialogTabbed = 0x2;
}
