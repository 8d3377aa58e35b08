package com.sun.star.data;

/**
 * a statement, as XDatabaseConnection.createStatement creates it. It declares no methods of its
 * own.
 */
public interface XDatabaseStatement extends com.sun.star.uno.XInterface {

    public static Object UNORUNTIMEDATA = null;
}
