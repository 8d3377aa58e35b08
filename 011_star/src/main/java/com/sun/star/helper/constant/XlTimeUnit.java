/*
 * Time unit codes 0 to 2, ascending from days to years.
 */
package com.sun.star.helper.constant;

public interface XlTimeUnit
{
    public static final int xlDays = 0;
    public static final int xlMonths = 1;
    public static final int xlYears = 2;
}
