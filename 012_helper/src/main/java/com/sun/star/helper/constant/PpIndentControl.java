package com.sun.star.helper.constant;

/**
 * 	Whether paragraph text should have the same indent after the wrap as before the wrap. 
 */
public interface PpIndentControl {
	/**
	 * Mixed is -2 as an int; Replace is 1 and Keep is 2.
	 */
	public final static int ppIndentControlMixed = 0xfffffffe;
	public final static int ppIndentKeepAttr = 0x2;
	public final static int ppIndentReplaceAttr = 0x1;
}
