package com.sun.star.lang;

/**
 * thrown by sdb.XExclusiveEdit.addViewLock when the caller may not lock the view. It carries only
 * the Message and Context of its base exception.
 */
public class SecurityException extends com.sun.star.uno.Exception {

    public SecurityException() {
        super();
    }

    public SecurityException(String Message) {
        super(Message);
    }

    public SecurityException(String Message, Object Context) {
        super(Message, Context);
    }

    public static Object UNORUNTIMEDATA = null;
}
