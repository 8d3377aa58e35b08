/*
 * Two format codes, both negative, with no zero or positive value.
 */
package com.sun.star.helper.constant;

public interface XlSubscribeToFormat
{
    /**
     * Picture format.
     */
    public static final int xlSubscribeToPicture = -4147;
    /**
     * Text format.
     */
    public static final int xlSubscribeToText = -4158;
}
