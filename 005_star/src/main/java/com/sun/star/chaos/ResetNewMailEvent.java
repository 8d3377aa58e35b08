package com.sun.star.chaos;

/**
 * tells an XMailReminderListener that the new-mail indicator has been reset. It carries only the
 * Source of its EventObject base.
 */
public class ResetNewMailEvent extends com.sun.star.lang.EventObject {

    public ResetNewMailEvent() {
        super();
    }

    public ResetNewMailEvent(Object Source) {
        super(Source);
    }

    public static Object UNORUNTIMEDATA = null;
}
