/*
 * Names spreadsheet-format codes. Several names share a value, so the eleven constants cover only
 * eight distinct numbers, 0 and 2 to 8.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access SpreadSheet Type Table
 *
 */
public interface AcSpreadSheetType{

    public static final int acSpreadsheetTypeExcel3 = 0;
    public static final int acSpreadsheetTypeExcel4 = 6;
    public static final int acSpreadsheetTypeExcel5 = 5;
    /**
     * This equals acSpreadsheetTypeExcel5, so a value of 5 cannot tell the two apart, and a switch
     * with both as case labels would not compile.
     */
    public static final int acSpreadsheetTypeExcel7 = 5;
    public static final int acSpreadsheetTypeExcel8 = 8;
    /**
     * acSpreadsheetTypeExcel8, this constant and acSpreadsheetTypeExcel97 all hold 8.
     */
    public static final int acSpreadsheetTypeExcel9 = 8;
    public static final int acSpreadsheetTypeExcel97 = 8;
    public static final int acSpreadsheetTypeLotusWJ2 = 4;
    public static final int acSpreadsheetTypeLotusWK1 = 2;
    public static final int acSpreadsheetTypeLotusWK3 = 3;
    public static final int acSpreadsheetTypeLotusWK4 = 7;

}
