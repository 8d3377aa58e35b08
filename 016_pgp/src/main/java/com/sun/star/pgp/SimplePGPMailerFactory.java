package com.sun.star.pgp;

import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleServiceFactory;

/** This class is a factory which creates SimplePGPMailer component.
 */
public class SimplePGPMailerFactory implements XServiceInfo, XSingleServiceFactory {
	static private final boolean DEBUG = false;
    /**
     * name of the service SimplePGPMailer
     */
    final static String SERVICE_NAME = "com.sun.star.pgp.SimplePGPMailer";
    /**
     * name of the implementation of the service SimplePGPMailer
     */
    final static String IMPLEMENTATION_NAME = "com.sun.star.pgp.SimplePGPMailerImpl";
	private XMultiServiceFactory _xServiceFactory;
	private IPGP _pgp;


	/** 
	 * @return	a new SimplePGPMailer instance.
	 */
	public Object createInstance() throws com.sun.star.uno.Exception {
		// Each call creates a new mailer, but all of them share this factory's IPGP instance.
		return new SimplePGPMailer(_xServiceFactory, _pgp);
	}


	public Object createInstanceWithArguments(Object[] parameter) throws com.sun.star.uno.Exception, java.lang.RuntimeException {
		return null;
	}


	/**
	 * Get the name of the implementation.
	 *
	 * @return the name of the implementation
	 */
	public String getImplementationName() {
		return IMPLEMENTATION_NAME;
	}


	/**
	 * Check if this factory is able to create a component supporting the given
	 * service.
	 *
	 * @return true if supported else false.
	 */
	public boolean supportsService(String serviceName) {
		// This is an exact, case-sensitive match. A null name throws NullPointerException.
		return serviceName.equals(SERVICE_NAME);
	}


	/**
	 * Get all service names which are supported.
	 */
	public String[] getSupportedServiceNames() {
		return new String[]{ SERVICE_NAME };
	}


	/**
	 * Package-private, so it is created from within the package with an IPGP already checked by
	 * the registration code.
	 */
	SimplePGPMailerFactory(XMultiServiceFactory xServiceFactory, IPGP pgp) {
		_xServiceFactory = xServiceFactory;
		_pgp = pgp;
	}
}
