/*
 * Z-order commands 0 to 5; every even value brings a shape forward and every odd value sends it
 * back.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoZOrderCmd
 */

public interface MsoZOrderCmd
{
	public static final int msoBringForward = 2;
	public static final int msoBringInFrontOfText = 4;
	/**
	 * 0 is a real command, BringToFront, not an empty value.
	 */
	public static final int msoBringToFront = 0;
	public static final int msoSendBackward = 3;
	public static final int msoSendBehindText = 5;
	public static final int msoSendToBack = 1;
}
