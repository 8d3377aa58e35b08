package com.sun.star.schedule;

/**
 * the base of XScheduleUpdateCursor. It declares no methods of its own.
 */
public interface XScheduleCursor extends com.sun.star.uno.XInterface {

    public static Object UNORUNTIMEDATA = null;
}
