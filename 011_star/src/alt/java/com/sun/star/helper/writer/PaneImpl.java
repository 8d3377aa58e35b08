/*
 * Represents a window pane that keeps the frame it was given, creates its view lazily on the first
 * View call and reuses it afterwards.
 */
package com.sun.star.helper.writer;

import com.sun.star.frame.XFrame;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.script.BasicErrorException;

public class PaneImpl extends HelperInterfaceAdaptor implements XPane {
    
    private XView m_view= null;
    private XFrame m_xFrame;
    /* service constants */
    protected static final String __serviceName = "com.sun.star.helper.writer.Pane";
    
    public PaneImpl(WindowImpl _xparent, XFrame _xFrame) {
        super (__serviceName, _xparent);
        m_xFrame= _xFrame;
    }

    // "interface" implementation
    public XView View() throws BasicErrorException{
        if( null== m_view ){
            m_view= new ViewImpl( this, m_xFrame );
        }
        return m_view;
    }
    
    public void Close() throws BasicErrorException{
        // Closes by dispatching .uno:CloseWin to the parent window's frame rather than the stored
        // m_xFrame.
        DispatchCommand.execute(".uno:CloseWin",((XWindow)getParent()).getXFrame());        
    }
    
}
