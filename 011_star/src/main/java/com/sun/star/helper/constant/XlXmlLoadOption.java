package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlXmlLoadOption
{
	public static final int xlXmlLoadImportToList = 2;
	public static final int xlXmlLoadMapXml = 3;
	public static final int xlXmlLoadOpenXml = 1;
	/**
	 * Zero, the default for an int field, selects the prompt option.
	 */
	public static final int xlXmlLoadPromptUser = 0;
}
