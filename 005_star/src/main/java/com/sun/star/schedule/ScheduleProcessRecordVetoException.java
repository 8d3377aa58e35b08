package com.sun.star.schedule;

/**
 * thrown by an XScheduleProcessRecordListener to reject the record being processed. It carries
 * only the Message and Context of its base exception.
 */
public class ScheduleProcessRecordVetoException extends com.sun.star.uno.Exception {

    public ScheduleProcessRecordVetoException() {
        super();
    }

    public ScheduleProcessRecordVetoException(String Message) {
        super(Message);
    }

    public ScheduleProcessRecordVetoException(String Message, Object Context) {
        super(Message, Context);
    }

    public static Object UNORUNTIMEDATA = null;
}
