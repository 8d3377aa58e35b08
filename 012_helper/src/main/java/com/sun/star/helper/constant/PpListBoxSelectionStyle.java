package com.sun.star.helper.constant;

/**
 * 	Indicates how selections are made in the ListBox. 
 */
public interface PpListBoxSelectionStyle {
	public final static int ppListBoxMulti = 0x1;
	/**
	 * Single is 0, so a zero-initialised int field means single selection.
	 */
	public final static int ppListBoxSingle = 0;
}
