/*
 * Holds the two results of supplier filtering, supported and unsupported messages. Both start as
 * empty lists, and the setters store the passed list reference itself, null included.
 */
package com.valdador.plugin.efaktura.util;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Message;

public class FilteredMessages {
    private List<Message> supported;
    private List<Message> unsupported;

    public FilteredMessages() {
        this.supported = new ArrayList<>();
        this.unsupported = new ArrayList<>();
    }

    public List<Message> getSupported() {
        return supported;
    }

    public void setSupported(List<Message> supported) {
        this.supported = supported;
    }

    public List<Message> getUnsupported() {
        return unsupported;
    }

    public void setUnsupported(List<Message> unsupported) {
        this.unsupported = unsupported;
    }
}
