/*
 * Three consecutive int codes, 0, 1 and 2.
 */
package com.sun.star.helper.constant;

public interface BookmarkEnum
{

    public final static int adBookmarkCurrent = 0;
    public final static int adBookmarkFirst = 1;
    public final static int adBookmarkLast = 2;
}
