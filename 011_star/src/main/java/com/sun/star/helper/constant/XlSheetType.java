/*
 * Sheet type codes mixing negative and small positive values, so they cannot index an array
 * directly.
 */
package com.sun.star.helper.constant;

public interface XlSheetType
{
    public static final int xlChart = -4109;
    public static final int xlDialogSheet = -4116;
    public static final int xlExcel4IntlMacroSheet = 4;
    public static final int xlExcel4MacroSheet = 3;
    public static final int xlWorksheet = -4167;
}
