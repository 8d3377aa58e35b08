package com.sun.star.chaos;

/**
 * a coalesced anchor change event, as XAnchorEventListener.anchorEvent receives it. It carries
 * only the Source of its EventObject base.
 */
public class AnchorEvent extends com.sun.star.lang.EventObject {

    public AnchorEvent() {
        super();
    }

    public AnchorEvent(Object Source) {
        super(Source);
    }

    public static Object UNORUNTIMEDATA = null;
}
