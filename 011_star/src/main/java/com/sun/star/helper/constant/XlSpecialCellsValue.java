/*
 * Cell value kind codes, each a distinct power of two, so sums stay separable.
 */
package com.sun.star.helper.constant;

public interface XlSpecialCellsValue
{
    public static final int xlErrors = 16;
    public static final int xlLogical = 4;
    public static final int xlNumbers = 1;
    public static final int xlTextValues = 2;
}
