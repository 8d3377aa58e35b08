/*
 * Integer constants for VBA-style booleans (true is -1, false is 0) plus a creator code.
 */
package com.sun.star.helper.common;

public interface VBAConstants {
    public final static int bTrue = -1;
    public final static int bFalse = 0;

    public final static int soCreatorCode = 1400204879;
}
