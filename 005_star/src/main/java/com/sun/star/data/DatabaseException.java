package com.sun.star.data;

/**
 * thrown by the database interfaces of this package when the database refuses an operation. It
 * carries only the Message and Context of its base exception.
 */
public class DatabaseException extends com.sun.star.uno.Exception {

    public DatabaseException() {
        super();
    }

    public DatabaseException(String Message) {
        super(Message);
    }

    public DatabaseException(String Message, Object Context) {
        super(Message, Context);
    }

    public static Object UNORUNTIMEDATA = null;
}
