/*
 * Performance marker codes 0 through 10, each used once, with 0 for boot.
 */
package com.sun.star.helper.constant;

/**
 * 	The performance marker type used while running the application. 
 */
public interface PpMarkerType {
	public final static int ppBoot = 0;
	public final static int ppDialogStart = 0xa;
	public final static int ppFileNew = 0x1;
	public final static int ppFileOpen = 0x2;
	public final static int ppFileSave = 0x3;
	public final static int ppOLEInsert = 0x6;
	/**
	 * Background printing is 5 and foreground is 4, the reverse of their declaration order.
	 */
	public final static int ppPrintBackground = 0x5;
	public final static int ppPrintForeground = 0x4;
	public final static int ppSlideShowDraw = 0x8;
	public final static int ppSlideShowStart = 0x7;
	public final static int ppSlideViewScroll = 0x9;
}
