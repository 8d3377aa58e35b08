package com.sun.star.chaos;

/**
 * tells an XMailReminderListener that new mail has come in. It carries only the Source of its
 * EventObject base.
 */
public class NewMailEvent extends com.sun.star.lang.EventObject {

    public NewMailEvent() {
        super();
    }

    public NewMailEvent(Object Source) {
        super(Source);
    }

    public static Object UNORUNTIMEDATA = null;
}
