package com.sun.star.helper;

import com.sun.star.frame.XModel;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lib.uno.helper.ComponentBase;
import com.sun.star.text.XTextRange;

/**
 * Common adaptor class for all XHelper* objects
 */
public class HelperInterfaceAdaptor extends ComponentBase implements
        XHelperInterface, XServiceInfo
{
    public static final int ARRAY_BASE = 1;

    /**
     * The name of the additional service implemented by this component.
     */
    protected final static String __serviceName = "com.sun.star.helper.HelperServiceBase";

    // This is the name of the concrete service supported by an instance of this object
    protected String m_xServiceName = null;

    // Objects used for recursive evaluation of the parents.
    private HelperInterfaceAdaptor m_xparentObject = null;


    // Object creation is restricted to derived objects.
    protected HelperInterfaceAdaptor(String poServiceName, HelperInterfaceAdaptor poParentAdaptor)
    {
        // Insert the parent into the service hierarchy chain...
        m_xparentObject = poParentAdaptor;

        // any derived object has to pass in its service name, this will be the
        // final name of the concrete service.
        m_xServiceName = poServiceName;
    }

    // XServiceInfo method to support services of this class
    public final String getImplementationName()
    {
        // The runtime subclass name, so each derived class reports its own.
        return getClass().getName();
    }

    public boolean supportsService(String psServiceName)
    {
        // With a null concrete name, as DocumentPropertiesImpl passes, only __serviceName matches.
        if (psServiceName.equals(__serviceName) || psServiceName.equals(m_xServiceName))
        {
                return true;
        }
        return false;
    }

    public String[] getSupportedServiceNames()
    {
        // Only __serviceName is listed when no concrete name was given.
        if (m_xServiceName == null)
        {
            return new String[] { __serviceName };
        }
        return new String[] { __serviceName, m_xServiceName };
    }

    // Development Only Section -- should do something about this!
    public XModel getXModel()
    {
        // Walks up the parent chain; the root, having no parent, returns null.
        if (m_xparentObject != null)
        {
            return m_xparentObject.getXModel();
        }

        return null;
    }

    public XTextRange getXTextRange()
    {
        if (m_xparentObject != null)
        {
            return m_xparentObject.getXTextRange();
        }

        return null;
    }

    public void setXTextRange(XTextRange oTextRange, XTextRange oViewCursor)
    {
        if (m_xparentObject != null)
        {
            m_xparentObject.setXTextRange(oTextRange, oViewCursor);
            return;
        }

        // Reached only at the root, when no ancestor took the call.
        throw new IllegalStateException("Unhandled attempt to set the text range");
    }

    public HelperInterfaceAdaptor getParentAdaptor()
    {
        return m_xparentObject;
    }

    public int getCreator()
    {
        return 1400204879;
    }

    public XHelperInterface getParentHelper()
    {
        return m_xparentObject;
    }

    public XApplication Application()
    {
        return ApplicationImpl.getInstance();
    }
}
