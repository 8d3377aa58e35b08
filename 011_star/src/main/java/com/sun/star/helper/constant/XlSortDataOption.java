/*
 * Two sort data options, with xlSortNormal as the zero value.
 */
package com.sun.star.helper.constant;

public interface XlSortDataOption
{
    public static final int xlSortNormal = 0;
    public static final int xlSortTextAsNumbers = 1;
}
