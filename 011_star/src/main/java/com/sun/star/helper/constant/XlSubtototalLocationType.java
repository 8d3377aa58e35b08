package com.sun.star.helper.constant;

/**
 * Values start at 1, so zero matches neither position.
 */
public interface XlSubtototalLocationType
{
    /** Display subtotal at the bottom of a column. */
    public static final int xlAtBottom = 2;
    /** Display subtotal at the top of a column. */
    public static final int xlAtTop = 1;
}
