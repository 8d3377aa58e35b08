package com.sun.star.helper;

import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lib.uno.helper.ComponentBase;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextRange;

/**
 * A "root" object implementation, which serves as a parent for all our Helper objects.
 *
 */
public class HelperInterfaceAdaptor extends ComponentBase implements XHelperInterface, XServiceInfo {
    
    /**
	 * The array base, could be  0 or 1 (mimics VBA).
	 * Hopefully this can be 0 using VB at some point in the future.
	 */
	public static final int ARRAY_BASE = 1;
	 
    protected static final String __serviceName = "com.sun.star.helper.HelperServiceBase";

	protected String m_xServiceName = null;

	private HelperInterfaceAdaptor m_xparentObject = null;
	// ??TODO what to we do in the case the object is generated not as part of a parent object???
	private XFrame xFrame = null;
	
	protected HelperInterfaceAdaptor(String fullyQualifiedServiceName, HelperInterfaceAdaptor xparentObject) {
		super();
		m_xparentObject = xparentObject;
		m_xServiceName = fullyQualifiedServiceName;
	}
	
	protected HelperInterfaceAdaptor(HelperInterfaceAdaptor xparentObject) {
		m_xparentObject = xparentObject;
		// The default service name is the class name with a trailing "Impl" removed. For example,
		// com.sun.star.helper.DocumentPropertiesImpl becomes
		// com.sun.star.helper.DocumentProperties.
		m_xServiceName = getClass().getName();
		if (m_xServiceName.endsWith("Impl"))
			m_xServiceName = m_xServiceName.substring(0, m_xServiceName.length() - 4);	
	}
	
	public final String getImplementationName() {
		return getClass().getName(); 
	}

	/**
	 * The fully qualified names of all services must be used for 
	 * name-based object creation.
	 */
    public boolean supportsService(String sServiceName) 
    { 
        // An object answers to the shared base service and to its own service name only.
        return ( sServiceName.equals( __serviceName ) ||
                 sServiceName.equals( m_xServiceName ) ); 
    }
    
	/**
	 * The fully qualified names of all supported services are returned.
	 * 
	 * @see com.sun.star.lang.XServiceInfo#getSupportedServiceNames()
	 */
    public String[] getSupportedServiceNames() 
    { 
		if (m_xServiceName == null) // no concrete name given: only the base service is listed
			return new String[] { __serviceName };
		String[] sNames = new String[2];
		sNames[0] = __serviceName;
		sNames[1] = m_xServiceName; 
        return sNames;
    }
	
	/* (non-Javadoc)
	 * @see com.sun.star.helper.XHelperInterface#getXModel()
	 */
	public XModel getXModel() {
		// Default behaviour is to chain up
		return m_xparentObject != null ? m_xparentObject.getXModel() : null;
	}
	
	/* (non-Javadoc)
	 * @see com.sun.star.helper.XHelperInterface#getXTextRange()
	 */
	public XTextRange getXTextRange() {
		// Default behaviour is to chain up
		return m_xparentObject != null ? m_xparentObject.getXTextRange() : null;
	}

	/* (non-Javadoc)
	 * @see com.sun.star.helper.XHelperInterface#setXTextRange()
	 */
	public void setXTextRange(XTextRange xTextRange, XTextRange xTextRangeEnd) {
		// Default behaviour is to chain up
		if (m_xparentObject != null) {
			m_xparentObject.setXTextRange(xTextRange, xTextRangeEnd);
			return;
		}
		throw new IllegalStateException("Unhandled attempt to set the text range" );
	}


	/**
	 * Retrieve the parent for an object, which as opposed to getParent
	 * this returns the actual adaptor object, it is used in helper like MandatoryParamUtility
	 * where the bahaviour of objects do depend on the parent object. One of the initial sins
	 * in the "API" design.  
	 */
	public HelperInterfaceAdaptor getParentAdaptor() {
		// This is the same object as getParent() returns, typed as the adaptor so package-level
		// helpers can use it.
		return m_xparentObject;
	}

	/**
	 * The parent object, like getParent(), without a checked exception.
	 */
	public XHelperInterface getParentHelper() {
		return m_xparentObject;
	}
	
    public int getCreator() throws BasicErrorException {
        return 1400204879;
    }
	
	/* (non-Javadoc)
	 * @see com.sun.star.helper.XHelperInterface#getParent()
	 */
	public XHelperInterface getParent() throws BasicErrorException {
		return m_xparentObject;
	}
	public Object Application() throws BasicErrorException {
		// Any service name containing ".writer." belongs to the writer application; every other
		// name resolves to the spreadsheet one.
		return m_xServiceName.indexOf(".writer.") != -1 ?
				(Object) ApplicationImpl.getInstance().getWriterImpl() :
				(Object) ApplicationImpl.getInstance().getCalcImpl();
	}
	public XApplication CommonApplication() throws BasicErrorException {
		return ApplicationImpl.getInstance();
	}
}
