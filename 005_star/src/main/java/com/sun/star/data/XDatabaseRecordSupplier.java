package com.sun.star.data;

/**
 * the base of XDatabaseCursor. It declares no methods of its own.
 */
public interface XDatabaseRecordSupplier extends com.sun.star.uno.XInterface {

    public static Object UNORUNTIMEDATA = null;
}
