/*
 * Sort direction codes numbered from 1, with no zero value.
 */
package com.sun.star.helper.constant;

public interface XlSortOrder
{
    public static final int xlAscending = 1;
    public static final int xlDescending = 2;
}
