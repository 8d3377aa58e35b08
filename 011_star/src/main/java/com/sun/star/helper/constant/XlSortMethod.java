/*
 * Sort method codes 1 and 2, the same numbers XlSortMethodOld uses.
 */
package com.sun.star.helper.constant;

public interface XlSortMethod
{
    public static final int xlPinYin = 1;
    public static final int xlStroke = 2;
}
