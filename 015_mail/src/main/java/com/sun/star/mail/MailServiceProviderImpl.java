package com.sun.star.mail;

import com.sun.star.lang.XInitialization;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.uno.XComponentContext;

public class MailServiceProviderImpl extends WeakBase
   implements XServiceInfo, XInitialization, XMailServiceProvider
{
	// my service info
	private static final String SERVICE_NAME = "com.sun.star.mail.MailServiceProvider";                                   
	/**
	 * This context is handed to every mail service that create() builds.
	 */
	XComponentContext componentContext;   
	
	public MailServiceProviderImpl( XComponentContext xCompContext )
	{
		componentContext = xCompContext;
	}

    /** create a mail service specified by input parameter
	 * @throws com.sun.star.mail.NoMailServiceProviderException
	 * @throws com.sun.star.uno.Exception
	 */														     
	public XMailService create(MailServiceType serviceType)
	throws NoMailServiceProviderException,com.sun.star.uno.Exception
	{
		// The enum constants are compared by identity, and null falls through to the exception.
		// POP3 and IMAP share MailboxServiceImpl and differ only in the protocol string. That
		// string must stay "pop3" or "imap", because MailboxServiceImpl sets SSL properties only
		// for those two.
		if (serviceType == MailServiceType.SMTP)
			return new SmtpMailServiceImpl( componentContext );
		else if (serviceType == MailServiceType.POP3)
			return new MailboxServiceImpl( componentContext, "pop3" );
		else if (serviceType == MailServiceType.IMAP)
			return new MailboxServiceImpl( componentContext, "imap" );

		// unknown service type
		throw new NoMailServiceProviderException();
	}
	
	 /**
	  * Required by XInitialization, nothing to initialize
	  * @throws com.sun.star.uno.Exception
	  */														     
	public void initialize( Object[] arguments )
		throws com.sun.star.uno.Exception
	{
		// nothing todo here
	}
	
    // XServiceInfo methods
    /**
    * Returns an array of String containing all the service names.
    *
    * @return array of service names
    */
    public static String[] getServiceNames() {
        String[] sSNames = { SERVICE_NAME };
        return sSNames;
    }
    public String[] getSupportedServiceNames() {
       return MailServiceProviderImpl.getServiceNames();
    }
    public boolean supportsService(String ServiceName) {
        return ServiceName.equals(SERVICE_NAME);
    }
    public String getImplementationName() {
        return MailServiceProviderImpl.class.getName();
    }
}
