/*
 * defines the cursor kinds as a closed UNO enum, where each constant pairs a public int code with
 * one shared instance built from that code. Because the constructor is private, these four
 * instances are the only ones, so callers can compare them with ==.
 */
package com.sun.star.data;

public final class DatabaseCursorType extends com.sun.star.uno.Enum {
    private DatabaseCursorType(int value) {
        super(value);
    }

    public static final int FORWARD_value = 0;

    public static final int SNAPSHOT_value = 1;

    public static final int KEYSET_value = 2;

    public static final int DYNAMIC_value = 3;

    public static final DatabaseCursorType FORWARD
            = new DatabaseCursorType(FORWARD_value);
    public static final DatabaseCursorType SNAPSHOT
            = new DatabaseCursorType(SNAPSHOT_value);
    public static final DatabaseCursorType KEYSET
            = new DatabaseCursorType(KEYSET_value);
    public static final DatabaseCursorType DYNAMIC
            = new DatabaseCursorType(DYNAMIC_value);

    /**
     * maps a code back to its shared instance, so 2 gives KEYSET; any code outside 0 to 3 gives
     * null, so callers must check the result.
     */
    public static DatabaseCursorType fromInt(int value) {
        switch (value) {
        case 0:
            return FORWARD;
        case 1:
            return SNAPSHOT;
        case 2:
            return KEYSET;
        case 3:
            return DYNAMIC;
        default:
            return null;
        }
    }

    public static DatabaseCursorType getDefault() {
        return FORWARD;
    }

    public static Object UNORUNTIMEDATA = null;
}
