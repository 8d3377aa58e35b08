package com.sun.star.helper.common;

import com.sun.star.frame.FeatureStateEvent;
import com.sun.star.frame.XStatusListener;
import com.sun.star.lang.EventObject;
import com.sun.star.uno.AnyConverter;

/**
 * Keeps the last numeric and the last string state reported for a feature; the two fields are
 * updated independently.
 */
public class StatusListenerImpl implements XStatusListener {
    public int m_nStatus;
    public String m_sStatus;

    /////////////////////////////////////////
    // constructor
    /////////////////////////////////////////
    public StatusListenerImpl() {
        // getStatus returns this initial value until a numerical state arrives; the string stays
        // empty until a string state arrives.
        m_nStatus = 9999999;
        m_sStatus = "";
    }


    /////////////////////////////////////////
    // methods
    /////////////////////////////////////////
    public void disposing(EventObject eventObject) {
    }

    /**
     * Void states and states that are neither numeric, string nor string list leave both fields
     * unchanged; conversion failures are ignored.
     */
    public void statusChanged(FeatureStateEvent event) {
        try {
            if (!AnyConverter.isVoid(event.State)) {
                if (NumericalHelper.isNumerical(event.State)) {
                    m_nStatus = NumericalHelper.toInt(event.State);
                }
                else if (AnyConverter.isString(event.State)) {
                    m_sStatus = (String) OptionalParamUtility.getObject(String.class, event.State);
                }
                else if (event.State instanceof String[]) {
                    // a list of strings, as .uno:StatePageNumber reports: its first string
                    m_sStatus = ((String[]) event.State)[0];
                }
            }
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            // nothing to do here
        }
    }

    public int getStatus() {
        return m_nStatus;
    }

    public String getStatusString() {
        return m_sStatus;
    }
}
