/*
 * Text parsing mode codes 1 and 2, with no zero value.
 */
package com.sun.star.helper.constant;

public interface XlTextParsingType
{
    /**
     * Delimited text.
     */
    public static final int xlDelimited = 1;
    /**
     * Fixed-width text.
     */
    public static final int xlFixedWidth = 2;
}
