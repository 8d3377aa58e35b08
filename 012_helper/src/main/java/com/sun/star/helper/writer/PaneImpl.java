/*
 * Represents one pane of a Writer window: it keeps the frame it was built with to create its view
 * on demand, and closes by dispatching .uno:CloseWin to the frame of its parent window.
 */
package com.sun.star.helper.writer;

import com.sun.star.frame.XFrame;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DispatchCommand;

public class PaneImpl extends HelperInterfaceAdaptor
    implements XPane
{
    private XView m_view = null;
    private int m_nLeft, m_nTop, m_nHeight, m_nWidth;
    private XFrame m_xFrame;

	protected final static String __serviceName = "com.sun.star.helper.writer.Pane";

    public PaneImpl( WindowImpl aParentHelper,	XFrame xFrame ) 
    {
        super( __serviceName, aParentHelper );
        m_xFrame = xFrame;
    }

    public XHelperInterface getParent()
    {
        return getParentHelper();
    }

    /**
     * Created on the first call with this pane and the stored frame, then kept, so every later
     * call returns the same view.
     */
    public XView View()
    {
        if( null == m_view )
            m_view = new ViewImpl( this, m_xFrame );
        return m_view;
    }

    public void Close()
    {
        try {
        DispatchCommand.execute
            ( ".uno:CloseWin",
              ((XWindow)getParent()).getXFrame() );
        } catch (com.sun.star.script.BasicErrorException e) {
            com.sun.star.helper.common.DebugHelper.warning(e);
        }
    }
}
