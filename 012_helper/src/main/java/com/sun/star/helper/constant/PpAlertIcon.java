package com.sun.star.helper.constant;

/**
 * 	The icon displayed in a message box. 
 */
public interface PpAlertIcon {
	public final static int ppAlertIconCaution = 0x2;
	public final static int ppAlertIconNote = 0x1;
	/**
	 * QuestionMark takes 0, so 0 is a real icon, not a default.
	 */
	public final static int ppAlertIconQuestionMark = 0;
	public final static int ppAlertIconStop = 0x3;
}
