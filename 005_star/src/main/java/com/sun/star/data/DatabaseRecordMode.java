/*
 * describes the editing mode of a record as a closed UNO enum with three shared instances,
 * STANDARD, UPDATING and NEW, each built from its int code.
 */
package com.sun.star.data;

public final class DatabaseRecordMode extends com.sun.star.uno.Enum {
    private DatabaseRecordMode(int value) {
        super(value);
    }

    public static final int STANDARD_value = 0;

    public static final int UPDATING_value = 1;

    public static final int NEW_value = 2;

    public static final DatabaseRecordMode STANDARD
            = new DatabaseRecordMode(STANDARD_value);
    public static final DatabaseRecordMode UPDATING
            = new DatabaseRecordMode(UPDATING_value);
    public static final DatabaseRecordMode NEW
            = new DatabaseRecordMode(NEW_value);

    /**
     * resolves 0, 1 or 2 to the matching instance; any other code, such as 3, returns null, so a
     * new mode needs both a field and a case here.
     */
    public static DatabaseRecordMode fromInt(int value) {
        switch (value) {
        case 0:
            return STANDARD;
        case 1:
            return UPDATING;
        case 2:
            return NEW;
        default:
            return null;
        }
    }

    public static DatabaseRecordMode getDefault() {
        return STANDARD;
    }

    public static Object UNORUNTIMEDATA = null;
}
