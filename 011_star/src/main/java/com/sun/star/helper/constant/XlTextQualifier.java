package com.sun.star.helper.constant;

/**
 * None is -4142, not zero, while the quote styles are 1 and 2.
 */
public interface XlTextQualifier
{
    /** Text within quote characters. */
    public static final int xlTextQualifierDoubleQuote = 1;
    /** No quote characters. */
    public static final int xlTextQualifierNone = -4142;
    /** Text within single quote characters. */
    public static final int xlTextQualifierSingleQuote = 2;
}
