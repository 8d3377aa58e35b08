package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlXmlExportResult
{
	/**
	 * Success is 0; validation failure is the only other result defined.
	 */
	public static final int xlXmlExportSuccess = 0;
	public static final int xlXmlExportValidationFailed = 1;
}
