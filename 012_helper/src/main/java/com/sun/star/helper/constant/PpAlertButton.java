package com.sun.star.helper.constant;

/**
 * 
 * 					Refer to the ppAlertTypeABORTRETRYIGNORE constant in the topic PpAlertType.
 * 				 
 * 					Refer to the table under the ppAlertTypeBACKNEXTCLOSE constant in the topic PpAlertType.
 * 				 
 * 					Refer to the ppAlertTypeRETRYCANCEL constant in the topic PpAlertType.
 * 				 
 * 					Refer to the ppAlertTypeYESNOCANCEL constant in the topic PpAlertType.
 * 				 
 * 					Refer to the ppAlertTypeYESNO constant in the topic PpAlertType.
 * 				 
 * 					Refer to the ppAlertTypeOKCANCEL and ppAlertTypeOK constants in the topic PpAlertType.
 * 				 
 * 						
 */
public interface PpAlertButton {
	/**
	 * All thirteen values from 0 to 12 are taken, each by one button.
	 */
	public final static int ppAlertButtonABORT = 0x4;
	public final static int ppAlertButtonBACK = 0x7;
	public final static int ppAlertButtonCANCEL = 0xa;
	/**
	 * CLOSE is 0, so a zero result names a button; the empty value is ppAlertButtonNULL, 12.
	 */
	public final static int ppAlertButtonCLOSE = 0;
	public final static int ppAlertButtonIGNORE = 0x3;
	public final static int ppAlertButtonNEXT = 0x6;
	public final static int ppAlertButtonNO = 0x8;
	public final static int ppAlertButtonNULL = 0xc;
	public final static int ppAlertButtonOK = 0xb;
	public final static int ppAlertButtonRETRY = 0x5;
	public final static int ppAlertButtonSEARCH = 0x2;
	public final static int ppAlertButtonSNOOZE = 0x1;
	public final static int ppAlertButtonYES = 0x9;
}
