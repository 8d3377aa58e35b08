/*
 * enumerates record states as a closed UNO enum with four shared instances, each wrapping the code
 * in its *_value field. The private constructor keeps them the only instances.
 */
package com.sun.star.data;

public final class DatabaseRecordStatus extends com.sun.star.uno.Enum {
    private DatabaseRecordStatus(int value) {
        super(value);
    }

    public static final int CLEAN_value = 0;

    public static final int MODIFIED_value = 1;

    public static final int DELETED_value = 2;

    public static final int INVALID_value = 3;

    public static final DatabaseRecordStatus CLEAN
            = new DatabaseRecordStatus(CLEAN_value);
    public static final DatabaseRecordStatus MODIFIED
            = new DatabaseRecordStatus(MODIFIED_value);
    public static final DatabaseRecordStatus DELETED
            = new DatabaseRecordStatus(DELETED_value);
    public static final DatabaseRecordStatus INVALID
            = new DatabaseRecordStatus(INVALID_value);

    /**
     * converts a code to its state, so 1 gives MODIFIED; codes outside 0 to 3 return null.
     */
    public static DatabaseRecordStatus fromInt(int value) {
        switch (value) {
        case 0:
            return CLEAN;
        case 1:
            return MODIFIED;
        case 2:
            return DELETED;
        case 3:
            return INVALID;
        default:
            return null;
        }
    }

    /**
     * returns CLEAN, the state whose code is 0.
     */
    public static DatabaseRecordStatus getDefault() {
        return CLEAN;
    }

    public static Object UNORUNTIMEDATA = null;
}
