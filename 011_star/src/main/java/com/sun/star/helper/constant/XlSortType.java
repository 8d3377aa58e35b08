/*
 * Sort type codes 1 and 2, with no zero value.
 */
package com.sun.star.helper.constant;

public interface XlSortType
{
    public static final int xlSortLabels = 2;
    public static final int xlSortValues = 1;
}
