package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlXmlImportResult
{
	/**
	 * Success is 0, while truncation and validation failure are nonzero and declared
	 * alphabetically.
	 */
	public static final int xlXmlImportElementsTruncated = 1;
	public static final int xlXmlImportSuccess = 0;
	public static final int xlXmlImportValidationFailed = 2;
}
