package com.sun.star.helper.constant;

/**
 * Single is 2 and double is -4119. The accounting variants are 4 and 5. None is -4142, not zero.
 */
public interface XlUnderlineStyle
{
    /** Double underline. */
    public static final int xlUnderlineStyleDouble = -4119;
    /** Accounting double underline. */
    public static final int xlUnderlineStyleDoubleAccounting = 5;
    /** No underline. */
    public static final int xlUnderlineStyleNone = -4142;
    /** Single underline. */
    public static final int xlUnderlineStyleSingle = 2;
    /** Accounting single underline. */
    public static final int xlUnderlineStyleSingleAccounting = 4;
}
