/*
 * Integer codes 1 to 4 for a script's language, with Other (4) as the catch-all.
 */
package com.sun.star.helper.constant;

/**
 * @MS Interop.Microsoft.Office.Core.MsoScriptLanguage
 */

public interface MsoScriptLanguage
{
	public static final int msoScriptLanguageASP = 3;
	public static final int msoScriptLanguageJava = 1;
	public static final int msoScriptLanguageOther = 4;
	public static final int msoScriptLanguageVisualBasic = 2;
}
