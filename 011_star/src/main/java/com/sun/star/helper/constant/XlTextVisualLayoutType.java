package com.sun.star.helper.constant;

/**
 * Values start at 1, so zero matches neither layout order.
 */
public interface XlTextVisualLayoutType
{
    /** Left to right layout order. */
    public static final int xlTextVisualLTR = 1;
    /** Right to left layout order. */
    public static final int xlTextVisualRTL = 2;
}
