/*
 * Two codes place a script in the head (1) or the body (2).
 */
package com.sun.star.helper.constant;

/**
 * @MS Microsoft.Office.Core.MsoScriptLocation
 */

public interface MsoScriptLocation
{
	public static final int msoScriptLocationInBody = 2;
	public static final int msoScriptLocationInHead = 1;
}
