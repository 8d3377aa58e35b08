package com.sun.star.schedule;

/**
 * tells an XScheduleResultSetChangedListener that the result set changed. It carries only the
 * Source of its EventObject base.
 */
public class ScheduleResultSetChangedEvent extends com.sun.star.lang.EventObject {

    public ScheduleResultSetChangedEvent() {
        super();
    }

    public ScheduleResultSetChangedEvent(Object Source) {
        super(Source);
    }

    public static Object UNORUNTIMEDATA = null;
}
