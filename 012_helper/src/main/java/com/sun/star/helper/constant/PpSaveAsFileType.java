/*
 * Save file types as int codes from 1 to 19, each used once, with no constant at 9.
 */
package com.sun.star.helper.constant;

/**
 * 	The file type of the Presentation object. 
 */
public interface PpSaveAsFileType {
	public final static int ppSaveAsAddIn = 0x8;
	/**
	 * The image formats GIF, JPG, PNG and BMP take 0x10 to 0x13 in that order.
	 */
	public final static int ppSaveAsBMP = 0x13;
	public final static int ppSaveAsDefault = 0xb;
	public final static int ppSaveAsGIF = 0x10;
	/**
	 * The HTML variants take 0xc to 0xe: plain, then v3, then dual.
	 */
	public final static int ppSaveAsHTML = 0xc;
	public final static int ppSaveAsHTMLDual = 0xe;
	public final static int ppSaveAsHTMLv3 = 0xd;
	public final static int ppSaveAsJPG = 0x11;
	public final static int ppSaveAsMetaFile = 0xf;
	public final static int ppSaveAsPNG = 0x12;
	public final static int ppSaveAsPowerPoint3 = 0x4;
	/**
	 * Older formats count downward: ppSaveAsPowerPoint7 is 2, ppSaveAsPowerPoint4 is 3 and
	 * ppSaveAsPowerPoint3 is 4.
	 */
	public final static int ppSaveAsPowerPoint4 = 0x3;
	public final static int ppSaveAsPowerPoint4FarEast = 0xa;
	public final static int ppSaveAsPowerPoint7 = 0x2;
	public final static int ppSaveAsPresentation = 0x1;
	public final static int ppSaveAsRTF = 0x6;
	public final static int ppSaveAsShow = 0x7;
	public final static int ppSaveAsTemplate = 0x5;
}
