package com.sun.star.chaos;

/**
 * tells an XStatusCallback about the command execution it reports on. It carries only the Source
 * of its EventObject base.
 */
public class StatusCallbackEvent extends com.sun.star.lang.EventObject {

    public StatusCallbackEvent() {
        super();
    }

    public StatusCallbackEvent(Object Source) {
        super(Source);
    }

    public static Object UNORUNTIMEDATA = null;
}
