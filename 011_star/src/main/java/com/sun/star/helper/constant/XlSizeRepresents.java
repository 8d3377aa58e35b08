/*
 * Two codes, 1 and 2, choosing area or width as a size's meaning.
 */
package com.sun.star.helper.constant;

public interface XlSizeRepresents
{
    public static final int xlSizeIsArea = 1;
    public static final int xlSizeIsWidth = 2;
}
