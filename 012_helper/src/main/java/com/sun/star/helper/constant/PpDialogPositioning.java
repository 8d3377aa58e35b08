package com.sun.star.helper.constant;

/**
 * 	Specifies the positioning of an Office dialog. 
 */
public interface PpDialogPositioning {
	/**
	 * No constant uses 0; positions run from 1 to 4.
	 */
	public final static int ppDialogPositionCenterParent = 0x2;
	public final static int ppDialogPositionCenterScreen = 0x3;
	public final static int ppDialogPositionNormal = 0x1;
	public final static int ppDialogPositionRememberLast = 0x4;
}
