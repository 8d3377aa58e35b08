/*
 * Two report codes, one small positive and one negative, far apart.
 */
package com.sun.star.helper.constant;

public interface XlSummaryReportType
{
    public static final int xlStandardSummary = 1;
    public static final int xlSummaryPivotTable = -4148;
}
