package com.sun.star.helper.constant;

/**
 * 	Specifies the mode of an Office dialog. 
 */
public interface PpDialogMode {
	public final static int ppDialogModal = 0x1;
	public final static int ppDialogModeMixed = 0xfffffffe;
	/**
	 * A zero-initialised int field matches Modeless.
	 */
	public final static int ppDialogModeless = 0;
}
