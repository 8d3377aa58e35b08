/*
 * Implements the zoom helper on the view settings of the current controller of the parent's
 * document model. Page-fit and percentage calls read or write the "ZoomType" and "ZoomValue" short
 * properties. Page-fit ints map to document zoom types as follows: 0 is BY_VALUE, 1 is
 * ENTIRE_PAGE, 2 is OPTIMAL and 3 is PAGE_WIDTH. The view settings are fetched again on every
 * call, so each call reflects whichever controller is current at that moment.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XViewSettingsSupplier;

public class ZoomImpl extends com.sun.star.helper.HelperInterfaceAdaptor implements XZoom, com.sun.star.helper.common.XUnoAccess
{
    
    public ZoomImpl(HelperInterfaceAdaptor parent)
    {
        super(ZoomImpl.__serviceName, parent);
    }

    public XHelperInterface getParent()
    {
        return getParentHelper();
    }

    /**
     * Loads the XViewSettingsSupplier class on the first call and keeps it in the static field. It
     * then queries the current controller for that interface and returns its view settings.
     */
    public Object getViewSettingsObject()
    {
        XViewSettingsSupplier vssup
            = (XViewSettingsSupplier) UnoRuntime.queryInterface(
                viewSettingsSupplierClass != null
                ?viewSettingsSupplierClass
                :(viewSettingsSupplierClass= classForName("com.sun.star.view.XViewSettingsSupplier")),
                getXModel().getCurrentController()    
                                                                );
        return vssup.getViewSettings();
    }
    
    public int getPageFit()
    {
        short zoomValue = HelperUtilities.getShortProperty(getViewSettingsObject(), "ZoomType");
        int result = 0;
        
        // map the document zoom type to the page fit value
        switch(zoomValue)
        {
        case com.sun.star.view.DocumentZoomType.OPTIMAL:
            result = 2;
            break;
        case com.sun.star.view.DocumentZoomType.PAGE_WIDTH:
            result = 3;
            break;
        case com.sun.star.view.DocumentZoomType.ENTIRE_PAGE:
            result = 1;
            break;
        case com.sun.star.view.DocumentZoomType.BY_VALUE:
            result = 0;
            break;
        }
        
        return result;
    }
    
    public void setPageFit(int fit) throws BasicErrorException
    {
        int zoomValue = com.sun.star.view.DocumentZoomType.BY_VALUE;
        // map the page fit value to the document zoom type
        switch(fit)
        {
        case 2:
            zoomValue = com.sun.star.view.DocumentZoomType.OPTIMAL;
            break;
        case 1:
            zoomValue = com.sun.star.view.DocumentZoomType.ENTIRE_PAGE;
            break;
        case 3:
            zoomValue = com.sun.star.view.DocumentZoomType.PAGE_WIDTH;
            break;
        case 0:
            zoomValue = com.sun.star.view.DocumentZoomType.BY_VALUE;
            break;
        // For any other fit, DebugHelper.exception is called with code 5. If that call returns,
        // zoomValue is still BY_VALUE and is written.
        default:
            com.sun.star.helper.common.DebugHelper.exception(5, "");
        }
        HelperUtilities.setShortProperty(getViewSettingsObject(), "ZoomType", (short) zoomValue);
    }
    
    public int getPercentage()
    {
        // The short property is widened to int.
        return HelperUtilities.getShortProperty(getViewSettingsObject(), "ZoomValue");
    }
    
    public void setPercentage(int perc)
    {
        // The zoom type is set to BY_VALUE before the value is written, so the percentage replaces
        // any fit mode. perc is cast to short: 100 stays 100, but 40000 wraps to -25536.
        HelperUtilities.setShortProperty(getViewSettingsObject(), "ZoomType", (short) com.sun.star.view.DocumentZoomType.BY_VALUE);
        HelperUtilities.setShortProperty(getViewSettingsObject(), "ZoomValue", (short) perc);
    }
    
    public Object getUnoObject() throws com.sun.star.script.BasicErrorException
    {
        return getViewSettingsObject();
    }
    
    protected final static String __serviceName = "com.sun.star.helper.writer.Zoom";
    /**
     * Holds the cached class. It starts out null and is set by getViewSettingsObject.
     */
    static Class viewSettingsSupplierClass; 
    
    /**
     * A missing class is rethrown as NoClassDefFoundError. Because that is an Error, callers need
     * not declare it.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
