/*
 * Set-option codes are 6 and 8, then 57 to 66 with 64 unused, and each value appears once. Values
 * such as 57 and 59 are not powers of two, so the codes are not single bits.
 */
package com.sun.star.helper.constant;

public interface SetOptionEnum {

    public static final int dbExclusiveAsyncDelay = 60;

    public static final int dbFlushTransactionTimeout = 66;

    public static final int dbImplicitCommitSync = 59;

    public static final int dbLockDelay = 63;

    public static final int dbLockRetry = 57;

    public static final int dbMaxBufferSize = 8;

    public static final int dbMaxLocksPerFile = 62;

    public static final int dbPageTimeout = 6;

    public static final int dbRecycleLVs = 65;

    public static final int dbSharedAsyncDelay = 61;

    public static final int dbUserCommitSync = 58;

}
