/*
 * Table definition attribute flags. Five of them are single bits (2^0, 2^16, 2^17, 2^29 and 2^30)
 * that combine by OR.
 */
package com.sun.star.helper.constant;

public interface TableDefAttributeEnum {

    public static final int dbAttachedODBC = 536870912;

    public static final int dbAttachedTable = 1073741824;

    public static final int dbAttachExclusive = 65536;

    public static final int dbAttachSavePWD = 131072;

    public static final int dbHiddenObject = 1;

    /**
     * dbSystemObject is negative because, as a 32-bit int, it is 0x80000002: bit 31 together with
     * bit 1.
     */
    public static final int dbSystemObject = -2147483646;

}
