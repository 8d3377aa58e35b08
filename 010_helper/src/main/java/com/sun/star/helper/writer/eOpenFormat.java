/*
 * Wraps the open-format constants as a UNO enum. It has a single instance, SXW (0), which is also
 * the default.
 */
package com.sun.star.helper.writer;

/**
 * A thin-wrapper class for the <code>eOpenFormat</code> constants.
 */
public final class eOpenFormat extends com.sun.star.uno.Enum {
    private eOpenFormat(int value) {
        super(value);
    }

    public final static int SXW_value = 0;
    public final static eOpenFormat SXW = new eOpenFormat(SXW_value);

    public static eOpenFormat getDefault() {
        return SXW;
    }

    /**
     * Only 0 yields SXW. Any other int returns null.
     */
    public static eOpenFormat fromInt(int value) {
        switch(value) {
        case 0: return SXW;
        default: return null;
        }
    }
}
