package com.sun.star.data;

/**
 * a prepared statement, as XDatabaseConnection and XDatabaseQuery create it. It declares no
 * methods of its own.
 */
public interface XPreparedDatabaseStatement extends com.sun.star.uno.XInterface {

    public static Object UNORUNTIMEDATA = null;
}
