package com.sun.star.helper.common;

import com.sun.star.beans.PropertyValue;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.lang.XMultiServiceFactory;

import java.util.ArrayList;

/**
 * This Helper class and its method are used to facilitate programming with OpenOffice contexts.
 */
public class ConfigurationUtilities
{
    public ConfigurationUtilities()
    {
    }

    /**
     * get the a configuration node of the system wide user configuration
     * The configuration is referred to by the given path. There is a predefined set of such
     * paths.
     * @param  sPath path to the needed configuration
     * @return an object with the configuration values, or null if it could not be created
     */
    public static Object getConfigurationPath(String sPath) throws com.sun.star.lang.IllegalArgumentException
    {
        Object oConfigurationProvider = null;
        Object oWriteConfigurationObject = null;

        try
        {

            oConfigurationProvider = ApplicationImpl.getXMultiServiceFactory()
                    .createInstance("com.sun.star.configuration.ConfigurationProvider");

        // Both catches swallow UNO failures, so a bad node path or a provider that cannot be
        // created gives null instead of an exception.
        try
        {
            XMultiServiceFactory xMSFC = (XMultiServiceFactory)
                OptionalParamUtility.getObject( XMultiServiceFactory.class, oConfigurationProvider);

            // The only argument is the "nodepath" PropertyValue, so the update access opens at the
            // node named by sPath.
            ArrayList sArgumentList = new ArrayList();

            PropertyValue prop = new PropertyValue();
            prop.Name = "nodepath";
            prop.Value = sPath;
            sArgumentList.add( prop );

            // create an configuration update access
            oWriteConfigurationObject = xMSFC.createInstanceWithArguments("com.sun.star.configuration.ConfigurationUpdateAccess",
                                        CommonUtilities.createPropertyValueArrayFormArrayList(sArgumentList));


        } catch ( com.sun.star.lang.IllegalArgumentException ex) {;}


        } catch ( com.sun.star.uno.Exception ex) { ; }

        // Null whenever either creation step failed; callers must check before use.
        return oWriteConfigurationObject;
    }

}
