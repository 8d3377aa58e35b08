/*
 * Record status codes from 0 to 4: unmodified 0, modified 1, new 2, deleted 3 and
 * dbRecordDBDeleted 4.
 */
package com.sun.star.helper.constant;

public interface RecordStatusEnum {

    public static final int dbRecordDBDeleted = 4;

    public static final int dbRecordDeleted = 3;

    public static final int dbRecordModified = 1;

    public static final int dbRecordNew = 2;

    public static final int dbRecordUnmodified = 0;

}
