/*
 * Exposes a UNO frame as a script window whose position, size, visibility and focus are driven
 * through the frame's container window. The caption accessors instead edit the frame's "Title"
 * property around its last " - " separator. The constructor snapshots the container window's
 * rectangle into four members. Each setter passes the stored value for the coordinate it does not
 * change, and under version 7 getLeft and getTop answer from the stored left and top rather than
 * from the window. Size, position and visibility methods do nothing or return a default when the
 * frame or its container window is null.
 */
package com.sun.star.helper.common;

import com.sun.star.awt.Rectangle;
import com.sun.star.awt.XWindow2;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

public class WindowImpl extends HelperInterfaceAdaptor implements XWindow
{
    /**
     * May be null; the size, position and visibility methods check it before use, while Activate
     * and getXModel assume it is set.
     */
    private XFrame		m_xFrame;
    /**
     * m_nLeft and m_nTop change after construction only through setLeft and setTop under version
     * 7; m_nHeight and m_nWidth keep the constructor's snapshot.
     */
    private int			m_nLeft;
    private int			m_nTop;
    private int			m_nHeight;
    private int			m_nWidth;
    
    public WindowImpl(
		HelperInterfaceAdaptor parent,
		XFrame xFrame,
        String serviceName
    )
    {
        super(serviceName, parent );
        m_xFrame = xFrame;
        if ( m_xFrame != null )
        {
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if ( aWindow != null )
            {
                // remember the initial position and size; version 7 keeps
                // left and top in these members instead of reading them back
				DebugHelper.writeInfo("#i43250# workaround");
				// If the frame or container window is missing, all four members stay at their int
				// default of 0.
				Rectangle rect = aWindow.getPosSize();
				m_nHeight = rect.Height;
				m_nWidth = rect.Width;
				m_nLeft = rect.X;
				m_nTop = rect.Y;
            }
        }
    }
    public XFrame getXFrame() { return m_xFrame; }
    /**
     * Requires a non-null frame with a container window: the frame is activated first and its
     * container window then receives keyboard focus.
     */
    public void Activate()
                throws BasicErrorException
    {
        m_xFrame.activate();
        m_xFrame.getContainerWindow().setFocus();
    }
    public XModel getXModel()
    {
        // Takes the model from the frame's current controller, so it requires a frame that has a
        // controller.
        return (XModel)UnoRuntime.queryInterface( XModel.class, m_xFrame.getController().getModel());
    }
    /**
     * Always 0, the only state setWindowState accepts.
     */
    public int getWindowState()
                throws BasicErrorException
    {
        // !!restriction in VCL, we can't handle the state minimize or maximize
        return 0;
    }
    public void setWindowState( int nWindowState )
                throws NoSupportException,
                                BasicErrorException
    {
        // 0 is accepted as a no-op, and any other value throws NoSupportException.
        if ( nWindowState == 0 )
        {
            // !!restriction in VCL, we can't handle the state minimize or maximize
            return;
        }
        throw new NoSupportException("Restriction in VCL, we can't handle the WindowState to minimize or maximize.");
    }
    public void setWidth( int nWidht )
                throws BasicErrorException
    {
        if ( m_xFrame != null )
        {
			com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
			if ( aWindow != null )
				// flag 4 means width
                // 0 and 0 will be ignored
				aWindow.setPosSize( 0, 0, nWidht, m_nHeight, (short)4);	
        }
    }
    /**
     * Reads the live window width rather than m_nWidth, and returns 0 when there is no frame or
     * container window.
     */
    public int getWidth()
                throws BasicErrorException
    {
        int nWidht = 0;
        if ( m_xFrame != null )
        {
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if ( aWindow != null )
                nWidht = aWindow.getPosSize().Width;
        }
        return nWidht;
    }
    public void setHeight( int nHeight )
                throws BasicErrorException
    {
        if ( m_xFrame != null )
        {
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if ( aWindow != null )
                // flag 8 means height
                // 0 and 0 will be ignored
                aWindow.setPosSize( 0, 0, m_nWidth, nHeight, (short)8);
        }
    }
    public int getHeight()
                throws BasicErrorException
    {
        int nHeight = 0;
        if ( m_xFrame != null )
        {
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if ( aWindow != null )
                nHeight = aWindow.getPosSize().Height;
        }
        return nHeight;
    }
    public void setLeft( int nLeft )
                throws BasicErrorException
    {
        if ( m_xFrame != null )
        {
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if ( aWindow != null )
            {
				// 1 means left
                aWindow.setPosSize( nLeft,m_nTop, 0, 0, (short)1);
                // version 7 remembers the value itself
                if ( com.sun.star.helper.common.CommonUtilities.isVersion7() )
					m_nLeft = nLeft;
            }
        }
    }
    public int getLeft()
                throws BasicErrorException
    {
        int nLeft = 0;
        if ( m_xFrame != null )
        {
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if ( aWindow != null )
            {
				nLeft = aWindow.getPosSize().X;
                // Under version 7 the stored value wins. For example, setLeft(100) stores 100, so
                // getLeft returns 100 whatever X the window reports; otherwise the live X is
                // returned.
                if ( com.sun.star.helper.common.CommonUtilities.isVersion7() )
					nLeft = m_nLeft;
            }
        }
        return nLeft;
    }
    public void setTop( int nTop )
                throws BasicErrorException
    {
        if ( m_xFrame != null )
        {
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if ( aWindow != null )
            {
                // 2 means top
                aWindow.setPosSize(m_nLeft,nTop, 0, 0,(short)2);
                // version 7 remembers the value itself
                if ( com.sun.star.helper.common.CommonUtilities.isVersion7() )
					m_nTop = nTop;
            }
        }
    }
    public int getTop()
                throws BasicErrorException
    {
        int nTop = 0;
        if ( m_xFrame != null )
        {
            com.sun.star.awt.XWindow aWindow = m_xFrame.getContainerWindow();
            if ( aWindow != null )
            {
				nTop = aWindow.getPosSize().Y;
                // Same version 7 rule as getLeft: the value last stored by setTop or the
                // constructor is returned instead of the live Y.
                if ( com.sun.star.helper.common.CommonUtilities.isVersion7() )
					nTop = m_nTop;
            }
        }
        return nTop;
    }
    public void setCaption( String aPropertyValue )
                throws BasicErrorException
    {
        setDocumentNameInWindowTitle(aPropertyValue);
    }
    // replaces the document part of the frame title, keeping the application name
	void setDocumentNameInWindowTitle( String sDocumentName)
	{
		XFrame aXFrame = getXFrame();
		PropertySetHelper aPropHelper = new PropertySetHelper(aXFrame);
		String sFrameName ="Title";
		String sOldTitle = aPropHelper.getPropertyValueAsString(sFrameName, "");
		String sNewTitle;
		// Only the last separator counts. For "A - B - App" with "New", the result is "New - App";
		// a title with no separator is replaced entirely.
		int nPos = sOldTitle.lastIndexOf(" - ");
		if ( nPos >= 0 )
		{
			sNewTitle = sDocumentName + sOldTitle.substring(nPos);
		}
		else
		{
			sNewTitle = sDocumentName;
		}
		aPropHelper.setPropertyValueDontThrow(sFrameName,sNewTitle);
	}
    public String getCaption()
                throws BasicErrorException
    {
        String aCaption = "";
		XFrame aXFrame = getXFrame();
		PropertySetHelper aPropHelper = new PropertySetHelper(aXFrame);
		String sFrameName ="Title";
		String sOldTitle = aPropHelper.getPropertyValueAsString(sFrameName, "");
		// Inverse of setDocumentNameInWindowTitle: "A - B - App" yields "A - B", and a title
		// without separator is returned whole.
		int nPos = sOldTitle.lastIndexOf(" - ");
		if ( nPos >= 0 )
			aCaption = sOldTitle.substring(0,nPos);
		else
			aCaption = sOldTitle;
		
		return aCaption;
    }
	public void setApplicationNameInWindowTitle( String sApplicationName )
	{
		XFrame xFrame = getXFrame();
		PropertySetHelper aPropHelper = new PropertySetHelper(xFrame);
		String sFrameName ="Title";
		String sOldTitle = aPropHelper.getPropertyValueAsString(sFrameName,"");

        // The document part is everything before the last separator. Without a separator the whole
        // old title is kept, so "Doc" with "App" becomes "Doc - App".
        int nPos = sOldTitle.lastIndexOf(" - ");
		String sDocumentName;

		if ( nPos >= 0 )
		{
			sDocumentName = sOldTitle.substring(0,nPos);
		}
		else
		{
			sDocumentName = sOldTitle;
		}
        sOldTitle = sDocumentName + " - " + sApplicationName;
		aPropHelper.setPropertyValueDontThrow(sFrameName,sOldTitle);
		
	}
    public void setSplit( boolean nSplit )
                throws BasicErrorException
    {
        // Passing false does nothing; nothing is closed or merged.
        if ( true == nSplit )
            // opens a new window on the document instead of splitting
            DispatchCommand.execute(".uno:NewWindow",getXFrame());
    }
    public void setVisible( boolean nVisible )
                throws BasicErrorException
    {
        if ( m_xFrame != null )
        {
            com.sun.star.awt.XWindow xWindow = m_xFrame.getContainerWindow();
            if ( xWindow != null )
                xWindow.setVisible(nVisible);
        }
    }
    public boolean getVisible()
                throws BasicErrorException
    {
        // Reports true when the frame is null or the container window does not support XWindow2.
        boolean bVisible = true;
        if ( m_xFrame != null )
        {
            com.sun.star.awt.XWindow xWindow = m_xFrame.getContainerWindow();

			XWindow2 xWindow2 = (XWindow2)UnoRuntime.queryInterface( XWindow2.class, xWindow );
			if ( xWindow2 	 != null )
                bVisible = xWindow2.isVisible();
        }
        return bVisible;
    }
}
