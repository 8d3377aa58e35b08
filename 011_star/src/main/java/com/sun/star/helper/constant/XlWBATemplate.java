package com.sun.star.helper.constant;

/**
 * contains helper constants for UNO (com.sun.star) objects.
 */
public interface XlWBATemplate
{
	/**
	 * Mixes negative and small positive values, which are not in numeric order.
	 */
	public static final int xlWBATChart = -4109;
	public static final int xlWBATExcel4IntlMacroSheet = 4;
	public static final int xlWBATExcel4MacroSheet = 3;
	public static final int xlWBATWorksheet = -4167;
}
