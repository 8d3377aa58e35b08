package com.sun.star.helper.writer;

import com.sun.star.awt.XDevice;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DispatchCommand;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.NoSupportException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XViewSettingsSupplier;

 /** 
  * This class is the implementation of the 
  * <CODE>com.sun.star.helper.writer.XWindow</CODE> interface.<br>
  * Is a class extension of the com.sun.star.helper.common.WindowImpl implementation.
  */
public class WindowImpl extends com.sun.star.helper.common.WindowImpl
    implements XWindow, XUnoAccess
{
    private XFrame m_xFrame;
    private SelectionImpl selection = null;
    private ViewImpl m_view = null;
    private PanesImpl m_panes = null;

    protected XPropertySet mxPropertySetViewSettings;
    protected XDevice mxDevice;
    protected final static String __serviceName = "com.sun.star.helper.writer.Window";
    /**
     * All display flags start true. The rulers flag controls setDisplayVerticalRuler. The other
     * three flags are only stored and returned and never reach the view.
     */
    private boolean m_bDisplayRulers = true;
    private boolean m_bDisplayRightRuler = true;
    private boolean m_bDisplayLeftScrollBar  = true;
    private boolean m_bDisplayScreenTips = true;

    /**
     * Constructor of WindowImpl derived from <CODE>com.sun.star.helper.common.WindowImpl</CODE>
     * @param hiadaptor the DocumentImpl owning this window
     * @param xFrame an <CODE>com.sun.star.frame.XFrame</CODE> object.
     */
    public WindowImpl(DocumentImpl hiadaptor, XFrame xFrame)
    {
        super(hiadaptor, xFrame,__serviceName);

        m_xFrame = xFrame;

        XViewSettingsSupplier xViewSettingsSupplier = (XViewSettingsSupplier)
        UnoRuntime.queryInterface(XViewSettingsSupplier.class, m_xFrame.getController());
        // The frame must have a controller that offers XViewSettingsSupplier. Every ruler and
        // scroll bar accessor below reads and writes through these settings.
        mxPropertySetViewSettings = xViewSettingsSupplier.getViewSettings();
        // Bound to the component window the frame has when this object is built.
        mxDevice = (XDevice)UnoRuntime.queryInterface(XDevice.class, m_xFrame.getComponentWindow());
    }

    /**
     *getSelection Returns the selection that represent the current selection in
     * the document window.
     * @return a selection object
     */
     public XSelection getSelection() throws com.sun.star.script.BasicErrorException
    {
        // Created on the first call and then reused, so all callers share one SelectionImpl.
        if (selection == null)
            selection = new SelectionImpl(this);
        return selection;
    }

    /**
     *Document Returns the XDocument that is connected to this window.
     * @return a XDocument object
     */
    public XDocument getDocument() throws com.sun.star.script.BasicErrorException
    {
        // When the parent is a DocumentImpl it is returned directly. Otherwise the document is
        // looked up from the model of the frame's current controller.
        if ((HelperInterfaceAdaptor)getParent() instanceof DocumentImpl)
            return (DocumentImpl)getParent();
        else
            return WriterImpl.getDocument(
                (XModel)UnoRuntime.queryInterface(XModel.class,getXFrame().getController().getModel()));
    }

    /**
     * Returns com.sun.star.frame.XModel Interface of the window
     * @return a XModel object
     */
     public XModel getXModel()
    {
        // Read from the current controller on every call, so it follows a controller change on the
        // frame.
        XModel xModel = getXFrame().getController().getModel();
        return ( (XModel) UnoRuntime.queryInterface(XModel.class, xModel));
    }

    /**
     * Get the WindowState of the window
     * @return an integer which represent the WindowState property
     */
    public int getWindowState()
    {
        // Always 0, so no other window state is ever reported.
        return 0; // restriction: we never will return WindowState.MINIMIZED
    }

    /**
     * Set the WindowState of the window
     * @param nWindowState
     */
    public void setWindowState(int nWindowState) throws NoSupportException
    {
        // Only 0 is accepted, and it changes nothing. Any other value throws NoSupportException.
        if (nWindowState == 0) // only the default state is accepted
            return;
        else
            throw new NoSupportException("Restriction in VCL, we can't handle the WindowState to minimize or maximize.");
    }

    /**
     * Return the ViewImpl of the window
     * @return a XView object
     */
    public XView View() throws com.sun.star.script.BasicErrorException
    {
        if (m_view == null)
            m_view = new ViewImpl(this, m_xFrame);

        return m_view;
    }

    /**
     * Returns the panes of the window
     * @return a XPanes object
     */
    public XPanes Panes() throws com.sun.star.script.BasicErrorException
    {
        // Panes are created lazily here, in getSplit and in ActivePane, and all three share the
        // same instance.
        if (null == m_panes)
            m_panes = new PanesImpl(this);
        return m_panes;
    }

    /**
     * Returns true if the window is splitted
     * @return true if the window is splitted
     */
    public boolean getSplit() throws com.sun.star.script.BasicErrorException
    {
        if (null == m_panes)
            m_panes = new PanesImpl(this);

        // More than one pane counts as split.
        if (m_panes.Count() > 1)
            return true;
        else
            return false;
            
    }

    /**
     * Split
     * Can only be set to true. True generate a new view of the document
     */
    public void setSplit(boolean bValue) throws com.sun.star.script.BasicErrorException
    {
        // Only true has an effect: it dispatches a command that opens another window on the same
        // document. False is ignored, so a split cannot be removed through this setter.
        if (true == bValue) {
            DispatchCommand.execute(".uno:NewWindow", getXFrame());
        }
    }

    /**
     * Returns the active pane of the window
     * @return a XPane object
     */
    public XPane ActivePane() throws com.sun.star.script.BasicErrorException
    {
        if (null == m_panes)
            m_panes = new PanesImpl(this);

        // The active pane is the one that belongs to this window's frame.
        return m_panes.getPane(getXFrame());
    }

    /**
     * Close
     */
    public void Close() throws com.sun.star.script.BasicErrorException
    {
        // Closing is sent as a dispatch command to this window's frame instead of closing the
        // frame directly.
        DispatchCommand.execute(".uno:CloseWin", getXFrame());

    }

    /**
     * setDisplayHorizontalScrollBar Shows or hides the window's horizontal scroll bar.
     * @param the visibility of the horizontal scroll bar
     */
    public void setDisplayHorizontalScrollBar(boolean bValue) throws com.sun.star.script.BasicErrorException
    {
        try { setViewSetting("ShowHoriScrollBar", (bValue)); }
        catch (com.sun.star.uno.Exception e) { DebugHelper.exception(e); }
    }

    /**
     * getDisplayHorizontalScrollBar Returns the visibility of the window's horizontal scroll bar.
     * @return visibility of the horizontal scroll bar
     */
    public boolean getDisplayHorizontalScrollBar() throws com.sun.star.script.BasicErrorException
    {
        try { return AnyConverter.toBoolean(getViewSetting("ShowHoriScrollBar")); }
        catch (com.sun.star.uno.Exception e) { DebugHelper.exception(e); }
        // Reached only when reading the setting failed and the error handler returned.
        return false;
    }

    /**
     * setDisplayVerticalScrollBar Shows or hides the window's vertical scroll bar.
     * @param the visibility of the vertical scroll bar
     */
    public void setDisplayVerticalScrollBar(boolean bValue) throws com.sun.star.script.BasicErrorException
    {
        try { setViewSetting("ShowVertScrollBar",(bValue) );}
        catch(com.sun.star.uno.Exception e) { DebugHelper.exception(e); }
    }

    /**
     * getDisplayVerticalScrollBar Returns the visibility of the window's vertical scroll bar.
     * @return visibility of the vertical scroll bar
     */
    public boolean getDisplayVerticalScrollBar() throws com.sun.star.script.BasicErrorException
    {
        try { return AnyConverter.toBoolean(getViewSetting("ShowVertScrollBar")); }
        catch (com.sun.star.uno.Exception e) { DebugHelper.exception(e); }
        return false;
    }

    /**
     * setViewSetting Generic setter for the view settings
     */
    public void setViewSetting(java.lang.String propName, java.lang.Object value) throws com.sun.star.script.BasicErrorException
    {
        // An unknown property name or an unacceptable value ends in DebugHelper.exception.
        try { mxPropertySetViewSettings.setPropertyValue(propName, value);}
        catch(com.sun.star.uno.Exception e)
        {
            DebugHelper.exception(e);
        }
    }

    /**
     * getViewSetting Generic getter for the view settings
     */
    public java.lang.Object getViewSetting(java.lang.String propName) throws com.sun.star.script.BasicErrorException
    {
        try { return mxPropertySetViewSettings.getPropertyValue(propName);}
        catch(com.sun.star.uno.Exception e)
        {
            DebugHelper.exception(e);
        }
        // Null only when the read failed and the error handler returned.
        return null;
    }

    /**
     * getUnoObject Generic function
     * @return generic UNO object
     */
    public java.lang.Object getUnoObject() throws com.sun.star.script.BasicErrorException
    {
        return m_xFrame;
    }

    /**
    * setDisplayRuler Shows or hides the window's ruler.
    * @param this method can be used to enable or disable the horizontal & vertical ruler.
    */
    public void setDisplayRulers(boolean bValue) throws com.sun.star.script.BasicErrorException
    {
        try {
            // The flag is stored before the settings are written, so setDisplayVerticalRuler
            // follows it even if a write fails.
            m_bDisplayRulers = bValue;
            setViewSetting("ShowHoriRuler",bValue);
            setViewSetting("ShowVertRuler",bValue);
        } catch (com.sun.star.uno.Exception e) { DebugHelper.exception(e); }
    }
    
    /**
    * getDisplayRuler Returns the visibility of the window's ruler.
    */
    public boolean getDisplayRulers() throws com.sun.star.script.BasicErrorException
    {
        boolean bValue = false;
        try {
            bValue = AnyConverter.toBoolean(getViewSetting("ShowHoriRuler"));
            // Returns false only when both rulers are hidden. One visible ruler counts as shown.
            if (!AnyConverter.toBoolean(getViewSetting("ShowVertRuler")) && !bValue) {
                return false;
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        // Reading the settings also sets the stored flag to true. This method never sets it to
        // false.
        m_bDisplayRulers = true;
        return true;
    }

    /**
    * DisplayVerticalRuler Shows or hides the window's vertical ruler.
    */
    public void setDisplayVerticalRuler(boolean bValue) throws com.sun.star.script.BasicErrorException
    {
        try {
            // While rulers are switched off through setDisplayRulers, the vertical ruler stays
            // hidden whatever bValue is.
            if (!m_bDisplayRulers) {
                setViewSetting("ShowVertRuler", false);
            } else {
                setViewSetting("ShowVertRuler", bValue);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    /**
    * getDisplayVerticalRuler Returns the visibility of the window's vertical ruler.
    */
    public boolean getDisplayVerticalRuler() throws com.sun.star.script.BasicErrorException
    {
        boolean bValue = false;
        try {
            bValue = AnyConverter.toBoolean(getViewSetting("ShowVertRuler"));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }

       return bValue;
    }

    /**
    * setDisplayRightRuler  
    * @param the value is only stored, the view is not changed.
    */
    public void setDisplayRightRuler(boolean bValue) throws com.sun.star.script.BasicErrorException
    {
        m_bDisplayRightRuler = bValue;
    }

    /**
    * getDisplayRightRuler  
    * @return the stored value.
    */
    public boolean getDisplayRightRuler() throws com.sun.star.script.BasicErrorException
    {
        return m_bDisplayRightRuler;
    }

    /**
    * setDisplayLeftScrollBar  
    * @param the value is only stored, the view is not changed.
    */
    public void setDisplayLeftScrollBar(boolean bValue) throws com.sun.star.script.BasicErrorException
    {
        m_bDisplayLeftScrollBar = bValue;
    }

    /**
    * getDisplayLeftScrollBar  
    * @return the stored value.
    */
    public boolean getDisplayLeftScrollBar() throws com.sun.star.script.BasicErrorException
    {
        return m_bDisplayLeftScrollBar;
    }

    /**
    * setDisplayScreenTips  
    * @param the value is only stored, the view is not changed.
    */
    public void setDisplayScreenTips(boolean bValue) throws com.sun.star.script.BasicErrorException
    {
        m_bDisplayScreenTips = bValue;
    }

    /**
    * getDisplayScreenTips  
    * @return the stored value.
    */
    public boolean getDisplayScreenTips() throws com.sun.star.script.BasicErrorException
    {
        return m_bDisplayScreenTips;
    }

}
