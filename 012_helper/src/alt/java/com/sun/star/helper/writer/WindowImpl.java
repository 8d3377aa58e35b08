/*
 * Wraps one frame of a Writer document as a scriptable window object. The constructor fetches the
 * view settings of the frame's controller once. The scroll bar getters and setters then read and
 * write that property set through getViewSetting and setViewSetting, which report UNO failures to
 * DebugHelper instead of passing them on. Selection, view and panes objects are created on first
 * request and then reused for the life of the window. The window state is fixed to normal, and
 * splitting or closing is done by dispatching commands to the frame.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XViewSettingsSupplier;

public class WindowImpl extends com.sun.star.helper.common.WindowImpl
    implements XWindow, XUnoAccess
{
    /**
     * Frame given to the constructor; View builds its ViewImpl on it and getUnoObject returns it.
     */
    private XFrame  m_xFrame;
    private SelectionImpl selection = null;
    private ViewImpl m_view = null;
    private PanesImpl m_panes = null;
    private int m_nLeft, m_nTop, m_nHeight, m_nWidth;
    /**
     * Property set of the controller's view settings, fixed at construction; every getViewSetting
     * and setViewSetting call goes through it.
     */
    protected XPropertySet mxPropertySetViewSettings;

    public WindowImpl(DocumentImpl parent, XFrame frm)
    {
        super(parent, frm, __serviceName);
        m_xFrame = frm;
        // The frame's controller must support XViewSettingsSupplier, because queryInterface yields
        // null otherwise and the getViewSettings call on it fails during construction.
        mxPropertySetViewSettings = ((XViewSettingsSupplier)UnoRuntime.queryInterface(
            viewSettingsSupplierClass != null ? viewSettingsSupplierClass :
            (viewSettingsSupplierClass =
             classForName("com.sun.star.view.XViewSettingsSupplier")),
            m_xFrame.getController()))
            .getViewSettings();
    }

    ///////////////////////////////////////////////////////////////////////////
    // implementation

    //---------------------------------------------------------------------------------------
    public XDocument getParent()
    {
        // shortcut - we know the parent object already
        return (DocumentImpl)getParentHelper();
    }

    //---------------------------------------------------------------------------------------
    public XSelection getSelection()
    {
        // Created on the first request and kept, so later calls return the same SelectionImpl.
        if (selection == null)
            selection = new SelectionImpl(this);
        return (XSelection) selection;
    }

    //---------------------------------------------------------------------------------------
    public XDocument getDocument()
    {
        // When the parent is not a DocumentImpl, the document is looked up through WriterImpl from
        // the model of the frame's current controller.
        if (!(getParent() instanceof DocumentImpl))
            return WriterImpl.getDocument
                ((XModel)UnoRuntime.queryInterface(
                    xModelClass != null ? xModelClass :
                    (xModelClass =
                     classForName("com.sun.star.frame.XModel")),
                    getXFrame().getController().getModel()));
        return (DocumentImpl)getParent();
    }

    //---------------------------------------------------------------------------------------
    public XModel getXModel()
    {
        // Resolved through the frame's current controller on each call, so the result follows
        // whatever model that controller holds at the time.
        return (XModel)UnoRuntime.queryInterface(
            xModelClass != null ? xModelClass :
            (xModelClass = classForName("com.sun.star.frame.XModel")),
            getXFrame().getController().getModel());
    }

    // this call only returns the normal window state; the real state
    // can't be mapped to it.
    //---------------------------------------------------------------------------------------
    public int getWindowState()
    {
        // Always 0, the normal state, whatever state the frame really shows.
        return 0;
    }

    // Only the normal window state is accepted, any other state can't be set.
    //---------------------------------------------------------------------------------------
    public void setWindowState(int windowState) throws com.sun.star.lang.NoSupportException
    {
        // State 0 is accepted and ignored, so setWindowState(0) returns at once, while
        // setWindowState(1) or any other value throws NoSupportException.
        if (windowState == 0)
            return;
        throw new com.sun.star.lang.NoSupportException
            ("Restriction in VCL, we can't handle the WindowState to minimize or maximize.");
    }

    /**
     * Replaces the text after the last " - " in the frame title with the given name, or appends it
     * if there is none. With the name "New", "Report.odt - Old" becomes "Report.odt - New",
     * "Report.odt" becomes "Report.odt - New", and "A - B - Old" keeps "A - B".
     */
    void setApplicationNameInWindowTitle(String sApplicationName)
    {
        // prepare some helpers 
        XFrame      xFrame          = getXFrame ();
        PropertySetHelper aHelper = new PropertySetHelper( xFrame );
        // get the title 
        String sTitle = aHelper.getPropertyValueAsString("Title", "");
        // delete application name if there is one 
        String sDocumentName;
        int nIndex = sTitle.lastIndexOf(" - ");
        if (nIndex >= 0)
            sDocumentName = sTitle.substring(0, nIndex);
        else
            sDocumentName = sTitle;
        // set new title with given application name
        aHelper.setPropertyValueDontThrow("Title", sDocumentName + " - " + sApplicationName);
    }

    //---------------------------------------------------------------------------------------
    public XView View() 
    { 
        // Built once with this window's frame; later calls return the same ViewImpl.
        if (m_view == null)
            m_view = new ViewImpl(this, m_xFrame);
        return m_view;
    }

    //---------------------------------------------------------------------------------------
    public XPanes Panes()
    {
        if (null == m_panes)
            m_panes = new PanesImpl(this);
        return m_panes;
    }

    //---------------------------------------------------------------------------------------
    public boolean getSplit()
    {
        if (null == m_panes) // We need access to check the pane count.
            m_panes = new PanesImpl(this);
        // More than one pane means the window counts as split; one pane or none means it is not
        // split.
        if (m_panes.Count() > 1)
            return true;
        return false;
    }

    //---------------------------------------------------------------------------------------
    public void setSplit(boolean split)
    {
        // Only true has an effect, by opening a new window on this frame; false leaves the window
        // as it is.
        if (true == split)
            DispatchCommand.execute(".uno:NewWindow", getXFrame());
    }

    //---------------------------------------------------------------------------------------
    public XPane ActivePane()
    {
        if (null == m_panes)
            m_panes = new PanesImpl(this);
        // Picks the pane that belongs to this window's frame out of the panes collection.
        return m_panes.getPane(getXFrame());
    }

    //---------------------------------------------------------------------------------------
    public void Close()
    {
        // Closing is requested by dispatching .uno:CloseWin to this frame rather than by calling
        // the frame directly.
        DispatchCommand.execute(".uno:CloseWin", getXFrame());
    }

    public void setDisplayHorizontalScrollBar(boolean visible)
        throws com.sun.star.script.BasicErrorException
    {
        try {
            setViewSetting("ShowHoriScrollBar", new Boolean(visible));
        }
        catch( com.sun.star.uno.Exception ex ) {
            DebugHelper.exception( ex );
        }
    }

    public boolean getDisplayHorizontalScrollBar()
        throws com.sun.star.script.BasicErrorException
    {
        try {
            // AnyConverter throws IllegalArgumentException, a UNO exception, when the value is not
            // a boolean; it is caught below and false is returned.
            return AnyConverter.toBoolean(getViewSetting("ShowHoriScrollBar"));
        }
        catch( com.sun.star.uno.Exception ex ) {
            DebugHelper.exception( ex );
        }
        return false;
    }

    public void setDisplayVerticalScrollBar(boolean visible)
        throws com.sun.star.script.BasicErrorException
    {
        try {
            setViewSetting("ShowVertScrollBar", new Boolean(visible));
        }
        catch( com.sun.star.uno.Exception ex ) {
            DebugHelper.exception( ex );
        }
    }

    public boolean getDisplayVerticalScrollBar()
        throws com.sun.star.script.BasicErrorException
    {
        try {
            return AnyConverter.toBoolean(getViewSetting("ShowVertScrollBar"));
        }
        catch( com.sun.star.uno.Exception ex ) {
            DebugHelper.exception( ex );
        }
        return false;
    }

    public void setViewSetting(String id, Object value)
        throws com.sun.star.script.BasicErrorException
    {
        try {
            // Unknown property names or bad values raise UNO exceptions that are only reported to
            // DebugHelper, so the caller sees no error.
            mxPropertySetViewSettings.setPropertyValue( id, value );
        }
        catch( com.sun.star.uno.Exception ex ) {
            DebugHelper.exception( ex);
        }
    }

    public Object getViewSetting(String id)
        throws com.sun.star.script.BasicErrorException
    {
        // Stays null when the read fails, so callers get null rather than an exception.
        Object result = null;
        try {
            result = mxPropertySetViewSettings.getPropertyValue( id );
        }
        catch( com.sun.star.uno.Exception ex ) {
            DebugHelper.exception( ex);
        }
        return result;
    }

    public Object getUnoObject()
        throws com.sun.star.script.BasicErrorException
    {
        // Returns the frame itself, not its controller or model.
        return m_xFrame;
    }

    ///////////////////////////////////////////////////////////////////////////
    // attributes

    //---------------------------------------------------------------------------------------
    protected static final String  __serviceName = "com.sun.star.helper.writer.Window";

    /**
     * Filled by classForName on first use and reused afterwards; shared by all instances.
     */
    static Class viewSettingsSupplierClass;
    static Class xModelClass;

    static Class classForName(String name)
    {
        try {
            // A class that cannot be found is turned into NoClassDefFoundError, an Error that
            // callers here do not catch.
            return Class.forName(name);
        }
        catch( ClassNotFoundException exc ) {
            throw new NoClassDefFoundError( exc.getMessage() );
        }
    }
}
