package com.sun.star.helper.common;

import com.sun.star.awt.XWindow2;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

/**
 * Window mapping the OpenOffice.org Frame
 *
 */
public class WindowImpl extends HelperInterfaceAdaptor implements XWindow {

    /**
     * The frame may be null. The size, position and visibility accessors check it and return a
     * default. Activate, getXModel, the caption methods and setSplit use it without a check.
     */
    private XFrame m_xFrame;
    /**
     * The cached bounds are read once from the container window in the constructor and stay 0 when
     * there is no frame or window. Only m_nLeft and m_nTop change later, and only on version 7.
     */
    private int m_nLeft;
    private int m_nTop;
    private int m_nHeight;
    private int m_nWidth;

    /**
     * Constructor
     * @param _subclass
     * @param _xFrame Frame on which the window is based
     */
    public WindowImpl(HelperInterfaceAdaptor _subclass, XFrame _xFrame, String _sServiceName) {
        super(_sServiceName, _subclass);
        this.m_xFrame = _xFrame;

        if (m_xFrame != null){
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if (aWindow != null) {
                // remember the initial position and size of the window
                DebugHelper.writeInfo("#i43250# workaround");
                // This snapshot seeds the values passed along with setPosSize calls and the
                // positions returned on version 7.
                com.sun.star.awt.Rectangle aRect = aWindow.getPosSize();
                this.m_nHeight = aRect.Height;
                this.m_nWidth = aRect.Width;
                this.m_nLeft =  aRect.X;
                this.m_nTop = aRect.Y;
            }
        }
    }

    public XFrame getXFrame(){
        return this.m_xFrame;
    }

    /**
     * Activates the window
     */
    public void Activate(){
        // Requires a non-null frame with a container window. The frame is activated before its
        // window takes the focus.
        m_xFrame.activate();
        m_xFrame.getContainerWindow().setFocus();
    }

    /**
     * Returns the model of this window's controller
     * @return Model of this window's controller
     */
    public XModel getXModel(){
        // Requires a frame whose controller has a model.
        return (XModel)UnoRuntime.queryInterface
                (XModel.class,
                 m_xFrame.getController().getModel());
    }

    //XWindow
    /**
     * Returns the state of this window
     * @return State of this window
     */
    public int getWindowState(){
        // Always 0, the only state setWindowState accepts.
        return 0;
    }

    /**
     * Sets the state of this window
     * @param _nState State of this window
     * @exception com.sun.star.lang.NoSupportException If state is not supported
     */
    public void setWindowState(int _nState) throws NoSupportException {
        // only the normal state (0) is accepted
        if (_nState == 0){
            return;
        }
        // Any state other than 0 is rejected, so minimizing or maximizing always throws.
        throw new NoSupportException("Restriction in VCL, we can't handle the WindowState to minimize or maximize.");
    }

    /**
     * Changes width of this window
     * @param _nWidth Width to be set (POINTS)
     */
    public void setWidth(int _nWidth) {
        if (m_xFrame != null){
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            // setPosSize applies only the fields selected by the flag. 4 selects the width, so the
            // zero position and cached height are placeholders.
            if (aWindow != null)                                           //only the width is applied
                aWindow.setPosSize(0, 0, _nWidth, this.m_nHeight, (short) 4);
        }
    }

    /**
     * Returns width of this window
     * @return Width of this window (POINTS)
     */
    public int getWidth() {
        // Stays 0 when there is no frame or container window.
        int nWidth = 0;
        if (m_xFrame != null){
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if (aWindow != null)
                nWidth = aWindow.getPosSize().Width;
        }

        return nWidth;
    }

    /**
     * Changes height of this window
     * @param _nHeight Height to be set (POINTS)
     */
    public void setHeight(int _nHeight){

        if (m_xFrame != null){
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            // 8 selects the height, so the zero position and cached width are placeholders.
            if (aWindow != null)                                           //only the height is applied
                aWindow.setPosSize(0, 0, this.m_nWidth, _nHeight, (short) 8);
        }

    }

    /**
     * Returns height of this window
     * @return Height of this window (POINTS)
     */
    public int getHeight(){

        int nHeight = 0;
        if (m_xFrame != null){
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if (aWindow != null)
                nHeight = aWindow.getPosSize().Height;
        }

        return nHeight;

    }

    /**
     * Changes "left border" of this window on the screen
     * @param _nLeft X-coordinate of window (POINTS)
     */
    public void setLeft(int _nLeft) {
        if (m_xFrame != null){
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if (aWindow != null){
                // 1 selects X, so the cached top and zero size are placeholders.
                aWindow.setPosSize(_nLeft, this.m_nTop, 0, 0, (short) 1);
                // with version 7 the position is kept in m_nLeft
                if(CommonUtilities.isVersion7())
                    this.m_nLeft = _nLeft;
            }

        }
    }

    /**
     * Returns "left border" of this window on the screen
     * @return X-coordinate of window (POINTS)
     */
    public int getLeft() {
        int nLeft = 0;
        if (m_xFrame != null){
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if (aWindow != null){
                // On version 7 the live X is overwritten by the cached value. That value follows
                // only the constructor and setLeft, not moves made elsewhere.
                nLeft =  aWindow.getPosSize().X;
                // with version 7 the kept position is returned
                if(CommonUtilities.isVersion7())
                    nLeft = this.m_nLeft;
            }
        }

        return nLeft;
    }

    /**
     * Changes "top border" of this window on the screen
     * @param _nTop Y-coordinate of window (POINTS)
     */
    public void setTop(int _nTop) {
        if (m_xFrame != null){
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if (aWindow != null){
                // 2 selects Y, so the cached left and zero size are placeholders.
                aWindow.setPosSize(this.m_nLeft, _nTop, 0, 0, (short) 2);
                // with version 7 the position is kept in m_nTop
                if(CommonUtilities.isVersion7())
                    this.m_nTop = _nTop;
            }

        }
    }


    /**
     * Returns "top border" of this window on the screen
     * @return Y-coordinate of window (POINTS)
     */
    public int getTop() {
        int nTop = 0;
        if (m_xFrame != null){
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if (aWindow != null){
                // On version 7 the cached value wins and follows only the constructor and setTop.
                nTop = aWindow.getPosSize().Y;
                // with version 7 the kept position is returned
                if(CommonUtilities.isVersion7())
                    nTop = this.m_nTop;
            }
        }

        return nTop;
    }

    /**
     * Sets caption for this window
     * @param _sTitle Title of this window
     */
    public void setCaption(String _sTitle){
        this.setDocumentNameInWindowTitle(_sTitle);
    }

    /**
     * Sets document-name part in window title (which
     * consists of "documentname - applicationname")
     * @param  _sTitle Document title
     */
    void setDocumentNameInWindowTitle(String _sTitle)
    {
        XFrame aFrame = this.getXFrame();
        PropertySetHelper aFrameHelper = new PropertySetHelper(aFrame);
        //get the old window title
        String sOldTitle = aFrameHelper.getPropertyValueAsString("Title", "");

        //compose the new title
        String sNewTitle = _sTitle;
        // The last " - " splits the title, so "A - B - App" with "New" becomes "New - App". With
        // no separator, the old title is replaced entirely.
        int nSeperatorIndex = sOldTitle.lastIndexOf(" - ");
        if (nSeperatorIndex >= 0 ){
            sNewTitle += sOldTitle.substring(nSeperatorIndex);
        }

        //set the new title
        aFrameHelper.setPropertyValueDontThrow("Title", sNewTitle);
    }

    /**
     * Returns caption of this window (document name without application name)
     * @return Caption of this window
     */
    public String getCaption(){
         XFrame aFrame = this.getXFrame();
         PropertySetHelper aFrameHelper = new PropertySetHelper(aFrame);

         String sDocumentName = aFrameHelper.getPropertyValueAsString("Title","");
         // "A - B - App" gives "A - B". A title without " - " is returned whole.
         int nSeperatorIndex = sDocumentName.lastIndexOf(" - ");
         if (nSeperatorIndex >= 0){
             //remove the application name from the full title
            sDocumentName = sDocumentName.substring(0,nSeperatorIndex);
         }
         return sDocumentName;
    }


    /**
     * Sets application name part in window title (which
     * consists of "documentname - applicationName")
     * @param _sName Application title
     */
    public void setApplicationNameInWindowTitle(String _sName)
    {
        XFrame aFrame = this.getXFrame();
        PropertySetHelper aFrameHelper = new PropertySetHelper(aFrame);
        //get the old window title
        String sOldTitle = aFrameHelper.getPropertyValueAsString("Title", "");

        //compose the new title
        String sNewTitle = "";
        // "Doc - Old" with "New" becomes "Doc - New". "Doc" with no separator becomes "Doc - New".
        int nSeperatorIndex = sOldTitle.lastIndexOf(" - ");
        if (nSeperatorIndex >= 0 ){
            sNewTitle = sOldTitle.substring(0,nSeperatorIndex);
        }
        else {
            sNewTitle = sOldTitle;
        }
        sNewTitle += " - " + _sName;
        //set the new title
        aFrameHelper.setPropertyValueDontThrow("Title", sNewTitle);
    }

        /**
         * Opens a new window on the document if splitting is requested
         * @param _bSplit Defines if a new document window has to be opened
         * @throws com.sun.star.script.BasicErrorException  If the command could not be dispatched
         */
    public void setSplit(boolean _bSplit) throws BasicErrorException{
        // Only true dispatches. Passing false does nothing.
        if(true == _bSplit){
            DispatchCommand.execute(".uno:NewWindow", this.getXFrame());
        }
    }

    /**
     * Changes visibility of this window
     * @param _bIsVisible Visibility of this window
     */
    public void setVisible(boolean _bIsVisible){
        if (m_xFrame != null){
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if (aWindow != null)
                aWindow.setVisible(_bIsVisible);
        }
    }

    /**
     * Returns visibility of this window
     * @return Visibility of this window
     */
    public boolean getVisible(){
        // Stays true when there is no frame or the window does not offer XWindow2.
        boolean bVisible = true;
        if (m_xFrame != null){
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            XWindow2 aWindow2 = (XWindow2)UnoRuntime.queryInterface
                    (XWindow2.class,
                     aWindow);
            if (aWindow2 != null)
                bVisible = aWindow2.isVisible();


        }

        return bVisible;
    }
}
