package com.sun.star.helper.common;

import com.sun.star.frame.DispatchResultEvent;
import com.sun.star.frame.XDispatchResultListener;
import com.sun.star.lang.EventObject;

/**
 * Keeps the result a notifying dispatch hands back.
 */
public class ResultListenerImpl implements XDispatchResultListener
{
    private Object m_aResult = null;

    public void dispatchFinished( DispatchResultEvent aEvent )
    {
        m_aResult = aEvent.Result;
    }

    public void disposing( EventObject aEvent )
    {
    }

    /** The result of the last finished dispatch, null before one finished. */
    public Object getResult()
    {
        return m_aResult;
    }
}
