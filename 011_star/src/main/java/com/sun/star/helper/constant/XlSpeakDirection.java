/*
 * Two direction codes where rows take the zero value.
 */
package com.sun.star.helper.constant;

public interface XlSpeakDirection
{
    public static final int xlSpeakByColumns = 1;
    public static final int xlSpeakByRows = 0;
}
