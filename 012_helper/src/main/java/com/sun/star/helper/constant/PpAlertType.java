/*
 * Message box types as int codes 0 through 6, each used once.
 */
package com.sun.star.helper.constant;

/**
 * 	The type of message box. 
 */
public interface PpAlertType {
	public final static int ppAlertTypeABORTRETRYIGNORE = 0x6;
	public final static int ppAlertTypeBACKNEXTCLOSE = 0x4;
	/**
	 * Zero selects the OK-only box, so an unset int field means this type.
	 */
	public final static int ppAlertTypeOK = 0;
	public final static int ppAlertTypeOKCANCEL = 0x1;
	public final static int ppAlertTypeRETRYCANCEL = 0x5;
	public final static int ppAlertTypeYESNO = 0x2;
	public final static int ppAlertTypeYESNOCANCEL = 0x3;
}
