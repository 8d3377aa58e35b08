/*
 * Static registration hooks for the mailer component. getServiceFactory returns a
 * SimplePGPMailerFactory only for the matching implementation name and only when a new PGP263x
 * backend reports it is available. In every other case it returns null. writeRegistryServiceInfo
 * records the service name under the implementation's UNO/SERVICES key.
 */
package com.sun.star.pgp;

import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XSingleServiceFactory;
import com.sun.star.registry.InvalidRegistryException;
import com.sun.star.registry.XRegistryKey;

/** Registers the SimplePGPMailer component and provides its factory.
 */
public class SimplePGPMailerFactoryReg {
	static private final boolean DEBUG = false;

	public static XSingleServiceFactory
     	getServiceFactory(String implName, XMultiServiceFactory xServiceManager,
					  XRegistryKey xRegistryKey)
	{
		XSingleServiceFactory xFactory = null;

		if(xServiceManager == null)
			return null;

		if(implName.equals(SimplePGPMailerFactory.IMPLEMENTATION_NAME))
		{
			IPGP pgp = new PGP263x();
			// An unavailable backend yields null, so no factory or mailer exists without a working
			// backend.
			if(pgp.isAvailable()) {
			    xFactory = new SimplePGPMailerFactory(xServiceManager, pgp);
            }
        }
		return xFactory;
	}
    
    public static boolean writeRegistryServiceInfo(XRegistryKey xRegistryKey)
    {
        try {
            XRegistryKey xNewKey = xRegistryKey.createKey("/"+SimplePGPMailerFactory.IMPLEMENTATION_NAME+"/UNO/SERVICES");
            XRegistryKey xPE = xNewKey.createKey(SimplePGPMailerFactory.SERVICE_NAME);
            // Both keys are closed once created; an InvalidRegistryException at any step makes the
            // method return false.
            xNewKey.closeKey();
            xPE.closeKey();
        } catch(InvalidRegistryException e) {
            return false;
        }
        return true;
    }

	public static void main(String argv[]) {
		IPGP pgp = new PGP263x();
	}
}
