/*
 * Summary row placement codes, with xlSummaryAbove as the zero value.
 */
package com.sun.star.helper.constant;

public interface XlSummaryRow
{
    public static final int xlSummaryAbove = 0;
    public static final int xlSummaryBelow = 1;
}
