/*
 * Wraps the open-encoding constants as a UNO enum. Its single instance, Default (0), is also the
 * value getDefault returns.
 */
package com.sun.star.helper.writer;

/**
 * A thin-wrapper class for the <code>eOpenEncoding</code> constants.
 */
public final class eOpenEncoding extends com.sun.star.uno.Enum {
    private eOpenEncoding(int value) {
        super(value);
    }

    public final static int Default_value = 0;
    public final static eOpenEncoding Default = new eOpenEncoding(Default_value);

    public static eOpenEncoding getDefault() {
        return Default;
    }

    /**
     * Only 0 maps to an instance. Every other value returns null.
     */
    public static eOpenEncoding fromInt(int value) {
        switch(value) {
        case 0: return Default;
        default: return null;
        }
    }
}
