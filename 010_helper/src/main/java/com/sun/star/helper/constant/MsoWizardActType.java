/*
 * Codes 0 to 3 for the state of a wizard; 0 means inactive.
 */
package com.sun.star.helper.constant;

/**
 * @MS Microsoft.Office.Interop.Outlook.MsoWizardActType
 */

public interface MsoWizardActType
{
	public static final int msoWizardActActive = 1;
	public static final int msoWizardActInactive = 0;
	public static final int msoWizardActResume = 3;
	public static final int msoWizardActSuspend = 2;
}
