/*
 * Message box result codes from 1 to 7 in declaration order: OK 1, Cancel 2, Abort 3, Retry 4,
 * Ignore 5, Yes 6 and No 7.
 */
package com.sun.star.helper.constant;

public interface VbMsgBoxResult {
    public static final int vbOK = 1;

    public static final int vbCancel = 2;

    public static final int vbAbort = 3;

    public static final int vbRetry = 4;

    public static final int vbIgnore = 5;

    public static final int vbYes = 6;

    public static final int vbNo = 7;
}
