/*
 * lists the contexts a database error can arise in, as a closed UNO enum whose six shared
 * instances each wrap the matching int code. The private constructor keeps these the only
 * instances, so identity comparison works. Besides the fields, fromInt and getDefault are the only
 * ways to obtain one.
 */
package com.sun.star.data;

public final class DatabaseExceptionContext extends com.sun.star.uno.Enum {
    private DatabaseExceptionContext(int value) {
        super(value);
    }

    public static final int NONE_value = 0;

    public static final int READ_value = 1;

    public static final int WRITE_value = 2;

    public static final int DELETE_value = 3;

    public static final int SYNTAX_value = 4;

    public static final int CONNECT_value = 5;

    public static final DatabaseExceptionContext NONE
            = new DatabaseExceptionContext(NONE_value);
    public static final DatabaseExceptionContext READ
            = new DatabaseExceptionContext(READ_value);
    public static final DatabaseExceptionContext WRITE
            = new DatabaseExceptionContext(WRITE_value);
    public static final DatabaseExceptionContext DELETE
            = new DatabaseExceptionContext(DELETE_value);
    public static final DatabaseExceptionContext SYNTAX
            = new DatabaseExceptionContext(SYNTAX_value);
    public static final DatabaseExceptionContext CONNECT
            = new DatabaseExceptionContext(CONNECT_value);

    /**
     * turns a code into its instance through a switch whose cases mirror the *_value fields; 5
     * yields CONNECT, while 6 or a negative code yields null rather than an exception.
     */
    public static DatabaseExceptionContext fromInt(int value) {
        switch (value) {
        case 0:
            return NONE;
        case 1:
            return READ;
        case 2:
            return WRITE;
        case 3:
            return DELETE;
        case 4:
            return SYNTAX;
        case 5:
            return CONNECT;
        default:
            return null;
        }
    }

    public static DatabaseExceptionContext getDefault() {
        return NONE;
    }

    public static Object UNORUNTIMEDATA = null;
}
