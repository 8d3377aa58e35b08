package com.sun.star.address;

/**
 * a job's state, as XJobListener.updateJobState receives it. It carries only the Source of its
 * EventObject base.
 */
public class JobEvent extends com.sun.star.lang.EventObject {

    public JobEvent() {
        super();
    }

    public JobEvent(Object Source) {
        super(Source);
    }

    public static Object UNORUNTIMEDATA = null;
}
