package com.sun.star.helper.common;

import com.sun.star.beans.XPropertySet;

/**
 * A table of pairs { MS Office property name, office property name } read by index.
 */
public class PropertiesMapping {

    private final String[][] m_aMapping;

    /**
     * @param aMapping the name pairs
     * @param xProperties the property set the office names belong to; the lookups here need
     *        only the names
     */
    public PropertiesMapping(String[][] aMapping, XPropertySet xProperties) {
        m_aMapping = aMapping;
    }

    public int size() {
        return m_aMapping.length;
    }

    /** Index of the pair with the MS Office name (case ignored), -1 when there is none. */
    public int findMSOIndex(String sName) {
        for (int i = 0; i < m_aMapping.length; i++) {
            if (m_aMapping[i][0].equalsIgnoreCase(sName))
                return i;
        }
        return -1;
    }
}
