/*
 * Recordset option flags. Each of the twelve is a distinct power of two from 1 to 2048, so several
 * can be held in one int by OR; for example, dbDenyWrite|dbReadOnly = 1|4 = 5.
 */
package com.sun.star.helper.constant;

public interface RecordsetOptionEnum {

    public static final int dbAppendOnly = 8;

    public static final int dbConsistent = 32;

    public static final int dbDenyRead = 2;

    public static final int dbDenyWrite = 1;

    public static final int dbExecDirect = 2048;

    public static final int dbFailOnError = 128;

    public static final int dbForwardOnly = 256;

    public static final int dbInconsistent = 16;

    public static final int dbReadOnly = 4;

    public static final int dbRunAsync = 1024;

    public static final int dbSeeChanges = 512;

    public static final int dbSQLPassThrough = 64;

}
