/*
 * Reads and writes settings under a configuration path formed by prefixing the given subtree, with
 * a caller-supplied map layered over the stored values. The constructor first probes the path
 * through a read-only access and only then opens an update view and its property set.
 * getPropertyValue prefers the map and caches values it fetches from the configuration, while
 * setPropertyValue writes to both the map and the configuration. Only writes that change a stored
 * value mark the object modified, and commit then flushes them.
 */
package com.sun.star.comp;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.container.XHierarchicalNameAccess;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XChangesBatch;

import java.util.HashMap;

public class ConfigurationAccess
{
    /**
     * Prefix joined to the subtree, e.g. "Office.Common" becomes "/org.openoffice.Office.Common".
     */
    private final String msConfigBaseUrl = "/org.openoffice.";
    private XMultiServiceFactory mxConfigProvider;
    private Object mxUpdatableView;
    private XPropertySet mxPropSet;
    private XPropertySetInfo mxPropSetInfo;
    private HashMap<String, Object> maFilterDataMap;
    /**
     * Set only when a differing value reached the configuration; commit does nothing while this is
     * false.
     */
    private boolean mbModified;

    public ConfigurationAccess( XMultiServiceFactory xConfigProvider, HashMap<String, Object> aFilterDataMap, String sSubTree )
    {
        this.mbModified = false;
        this.mxConfigProvider = xConfigProvider;
        this.maFilterDataMap = aFilterDataMap;

        sSubTree = msConfigBaseUrl + sSubTree;

        // When the path is missing, the update view and property set stay null, so reads fall back
        // to the map or default and writes only touch the map.
        if (!this.ImpIsTreeAvailable(sSubTree)) {
            return;
        }

        try {
            PropertyValue[] args = new PropertyValue[2];
            args[0] = new PropertyValue();
            args[0].Name = "nodepath";
            args[0].Value = sSubTree;
            args[1] = new PropertyValue();
            args[1].Name = "lazywrite";
            args[1].Value = Boolean.TRUE;
            this.mxUpdatableView = this.mxConfigProvider.createInstanceWithArguments("com.sun.star.configuration.ConfigurationUpdateAccess", args);
            this.mxPropSet = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, this.mxUpdatableView);
            if (this.mxPropSet != null) {
                this.mxPropSetInfo = this.mxPropSet.getPropertySetInfo();
            }
        } catch (Exception ex) {
            // On failure the fields keep whatever was assigned before the exception, so a null
            // mxPropSetInfo disables configuration access.
            return;
        }

    }

    public Object getPropertyValue( String sPropName, Object aDefault )
    {
        Object ret = aDefault;
        // A key in the map wins even if its value is null, in which case null is returned instead
        // of the default.
        if (this.maFilterDataMap != null && this.maFilterDataMap.containsKey(sPropName)) {
            ret = this.maFilterDataMap.get(sPropName);
        } else if (this.mxPropSetInfo != null && this.mxPropSetInfo.hasPropertyByName(sPropName)) {
            try {
                ret = this.mxPropSet.getPropertyValue(sPropName);
                if (this.maFilterDataMap != null) {
                    // Caching the fetched value means later reads of the same name are served from
                    // the map.
                    this.maFilterDataMap.put(sPropName, ret);
                }
            } catch (Exception ex) {
            }
        }

        return ret;
    }

    public void setPropertyValue( String sPropName, Object aValue )
    {
        if (this.maFilterDataMap != null) {
            this.maFilterDataMap.put(sPropName, aValue);
        }

        if (this.mxPropSetInfo != null && this.mxPropSetInfo.hasPropertyByName(sPropName)) {
            try {
                Object aOldValue = this.mxPropSet.getPropertyValue(sPropName);
                // Writing a value equal to the stored one is skipped, so it neither changes the
                // configuration nor sets mbModified.
                if (!aOldValue.equals(aValue)) {
                    this.mxPropSet.setPropertyValue(sPropName, aValue);
                    this.mbModified = true;
                }
            } catch (Exception ex) {
            }
        }

    }

    public boolean ImpIsTreeAvailable( String sSubTree )
    {
        boolean bRet = false;
        if (this.mxConfigProvider != null) {
            try {
                PropertyValue[] args = new PropertyValue[1];
                args[0] = new PropertyValue();
                args[0].Name = "nodepath";
                args[0].Value = sSubTree;
                // The probe succeeds only when a read-only access for the path is created and
                // supports hierarchical name access; any exception yields false.
                XHierarchicalNameAccess xRet = (XHierarchicalNameAccess)UnoRuntime.queryInterface(XHierarchicalNameAccess.class, 
                                                        this.mxConfigProvider.createInstanceWithArguments("com.sun.star.configuration.ConfigurationAccess", args));
                bRet = xRet != null;
            } catch (Exception ex) {
                bRet = false;
            }
        }

        return bRet;
    }

    /**
     * Call after setPropertyValue calls; nothing is written unless a change was recorded and the
     * property set exists.
     */
    void commit()
    {
        if (this.mbModified && this.mxPropSet != null) {
            XChangesBatch xUpdateControl = (XChangesBatch)UnoRuntime.queryInterface(XChangesBatch.class, this.mxUpdatableView);
            if (xUpdateControl != null) {
                try {
                    xUpdateControl.commitChanges();
                } catch (Exception ex) {
                }
            }
        }

    }
}
