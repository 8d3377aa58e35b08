/*
 * Codes 1 and 2, equal to xlPinYin and xlStroke in XlSortMethod.
 */
package com.sun.star.helper.constant;

public interface XlSortMethodOld
{
    public static final int xlCodePage = 2;
    public static final int xlSyllabary = 1;
}
