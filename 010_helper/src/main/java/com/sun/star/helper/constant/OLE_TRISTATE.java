/*
 * Three-state codes 0 to 2, where Gray is a plain 2 rather than the -2 Mixed used by the Mso
 * constants.
 */
package com.sun.star.helper.constant;

/**
 * OLE TriState constants.
 */

public interface OLE_TRISTATE {
	public static final int Unchecked = 0;

	public static final int Checked = 1;

	public static final int Gray = 2;
}
