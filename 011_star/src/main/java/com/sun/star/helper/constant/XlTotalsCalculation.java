/*
 * Totals calculation codes 0 to 8 without gaps, xlTotalsCalculationNone being 0.
 */
package com.sun.star.helper.constant;

public interface XlTotalsCalculation
{
    public static final int xlTotalsCalculationAverage = 2;
    public static final int xlTotalsCalculationCount = 3;
    public static final int xlTotalsCalculationCountNums = 4;
    /**
     * Max is 6 and Min is 5, so numeric order differs from the listed order here.
     */
    public static final int xlTotalsCalculationMax = 6;
    public static final int xlTotalsCalculationMin = 5;
    public static final int xlTotalsCalculationNone = 0;
    public static final int xlTotalsCalculationStdDev = 7;
    public static final int xlTotalsCalculationSum = 1;
    public static final int xlTotalsCalculationVar = 8;
}
