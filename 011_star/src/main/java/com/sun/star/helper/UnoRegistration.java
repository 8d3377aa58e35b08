/*
 * Registers this package's UNO components with the office. The table __reginfo pairs each service
 * name with its implementation class; its columns are addressed by cServiceName and cImplClass.
 * The loader calls __writeRegistryServiceInfo to record the entries and __getServiceFactory to
 * obtain a factory by implementation name.
 */
package com.sun.star.helper;

import com.sun.star.comp.loader.FactoryHelper;
import com.sun.star.lang.XSingleServiceFactory;

public class UnoRegistration {
    protected final static Object[][] __reginfo = {
        { "com.sun.star.helper.Application", ApplicationImpl.class}};


    protected final static int cServiceName = 0;
    protected final static int cImplClass = 1;

    /**
     * Matches sImplName against the implementation class name, not the service name, and returns
     * null when no entry matches.
     */
    public static XSingleServiceFactory __getServiceFactory(
            String sImplName, com.sun.star.lang.XMultiServiceFactory xMultiServiceFactory,
            com.sun.star.registry.XRegistryKey xRegistryKey)
    {
        XSingleServiceFactory xSingleServiceFactory = null;

        for (int i = 0; i < __reginfo.length; i++) {
            if (sImplName.equals(((Class) __reginfo[i][cImplClass]).getName())) {
                xSingleServiceFactory = FactoryHelper.getServiceFactory(
                    (Class) __reginfo[i][cImplClass],
                    (String) __reginfo[i][cServiceName],
                    xMultiServiceFactory,
                    xRegistryKey);
                break;
            }
        }
        return xSingleServiceFactory;
    }

    public static boolean __writeRegistryServiceInfo(com.sun.star.registry.XRegistryKey xRegistryKey) {
        // Becomes false if any entry fails to register; a failure to create the singleton key is
        // only printed and leaves it true.
        boolean bSuccess = true;

        for (int i = 0; i < __reginfo.length; i++) {
            if (FactoryHelper.writeRegistryServiceInfo(
                (((Class) __reginfo[i][cImplClass]).getName()),
                (String) __reginfo[i][cServiceName],
                xRegistryKey)) {
                // For the Application service, a key "<impl
                // class>/UNO/SINGLETONS/com.sun.star.helper.theApplication" is also added, holding
                // the service name.
                if (((String) __reginfo[i][cServiceName]).equals("com.sun.star.helper.Application")) {
                    try {
                        xRegistryKey.createKey(
                            (((Class) __reginfo[i][cImplClass]).getName())
                            + "/UNO/SINGLETONS/com.sun.star.helper.theApplication").setStringValue((String) __reginfo[i][cServiceName]);
                    } catch (Exception _ex) {
                        System.err.println(
                            "Error registering Application Singleton: " + _ex);
                    }
                }
            } else {
                bSuccess = false;
            }
        }

        return bSuccess;
    }

}
