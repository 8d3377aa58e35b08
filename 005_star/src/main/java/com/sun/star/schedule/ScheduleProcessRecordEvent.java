package com.sun.star.schedule;

/**
 * the record an XScheduleProcessRecordListener may veto. It carries only the Source of its
 * EventObject base.
 */
public class ScheduleProcessRecordEvent extends com.sun.star.lang.EventObject {

    public ScheduleProcessRecordEvent() {
        super();
    }

    public ScheduleProcessRecordEvent(Object Source) {
        super(Source);
    }

    public static Object UNORUNTIMEDATA = null;
}
