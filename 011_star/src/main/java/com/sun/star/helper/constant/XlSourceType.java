/*
 * Source kind codes from 0 to 7 without gaps, xlSourceWorkbook being 0; listed alphabetically, so
 * declaration order differs from numeric order.
 */
package com.sun.star.helper.constant;

public interface XlSourceType
{
    public static final int xlSourceAutoFilter = 3;
    public static final int xlSourceChart = 5;
    public static final int xlSourcePivotTable = 6;
    public static final int xlSourcePrintArea = 2;
    public static final int xlSourceQuery = 7;
    public static final int xlSourceRange = 4;
    public static final int xlSourceSheet = 1;
    public static final int xlSourceWorkbook = 0;
}
