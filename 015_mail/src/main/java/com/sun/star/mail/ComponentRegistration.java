package com.sun.star.mail;

import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.lib.uno.helper.Factory;
import com.sun.star.registry.XRegistryKey;

/**
 * Each component class has to appear in both methods below. A class left out of either one is
 * either not found by the loader or not registered.
 */
public class ComponentRegistration {

    /**
     * Gives a factory for creating the service.
     * This method is called by the <code>component_getFactory</code> function
     * of the servicemanager.implementationloader.
     * @param implName name of the implementation for which a service is
     * desired
     * @return returns a <code>XSingleComponentFactory</code> for creating the
     * component
     */
    public static XSingleComponentFactory __getComponentFactory(String implName) {
        // implName must not be null. It is compared with fully qualified class names, so moving or
        // renaming either class changes the name the loader has to ask for.
        if (implName.equals( MailMessageImpl.class.getName() )) {
            return Factory.createComponentFactory(MailMessageImpl.class,
                                        MailMessageImpl.getServiceNames());
        }
        if (implName.equals(MailServiceProviderImpl.class.getName())) {
            return Factory.createComponentFactory(MailServiceProviderImpl.class,
                                        MailServiceProviderImpl.getServiceNames());
        }
        // Null tells the loader that this library does not provide the requested implementation.
        return null;
    }

    /**
     * Writes the service information into the given registry key.
     * This method is called by the <code>writeRegistryServiceInfo</code> method
     * of the servicemanager.implementationloader.
     * @param regKey  the registry key
     * @return returns true if the operation succeeded
     */
    public static boolean __writeRegistryServiceInfo(XRegistryKey regKey) {
        // There are several components within this library. So we are calling
        // each... For each call, we use the methods returned from the referred class
        // (the componentImpl).
        return  Factory.writeRegistryServiceInfo(MailMessageImpl.class.getName(),
                                        MailMessageImpl.getServiceNames(),
                                        regKey) &&
                Factory.writeRegistryServiceInfo(MailServiceProviderImpl.class.getName(),
                                        MailServiceProviderImpl.getServiceNames(),
                                        regKey);
    }
}
