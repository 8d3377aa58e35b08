/*
 * Wizard message codes 1 to 5; the local-state On and Off pair come first, at 1 and 2.
 */
package com.sun.star.helper.constant;

/**
 * @MS Microsoft.Office.Interop.Outlook.MsoWizardMsgType
 */

public interface MsoWizardMsgType
{
	public static final int msoWizardMsgLocalStateOff = 2;
	public static final int msoWizardMsgLocalStateOn = 1;
	public static final int msoWizardMsgResuming = 5;
	public static final int msoWizardMsgShowHelp = 3;
	public static final int msoWizardMsgSuspending = 4;
}
