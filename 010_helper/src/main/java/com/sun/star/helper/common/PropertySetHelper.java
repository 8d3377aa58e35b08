package com.sun.star.helper.common;

import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * Reads and writes the properties of any office object that offers XPropertySet. The getters
 * never throw: a missing or unreadable property gives the default. An object without
 * XPropertySet has no properties.
 */
public class PropertySetHelper {

    private final XPropertySet m_xPropertySet;

    public PropertySetHelper(Object aObject) {
        m_xPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, aObject);
    }

    /**
     * Sets a property. A failure (an object without properties, an unknown property, a vetoed
     * or wrong value) is reported as a Basic error.
     */
    public void setPropertyValue(String sName, Object aValue) throws BasicErrorException {
        if (m_xPropertySet == null) {
            DebugHelper.exception(5, sName);
        }
        try {
            m_xPropertySet.setPropertyValue(sName, aValue);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        } catch (IllegalArgumentException e) {
            DebugHelper.exception(5, sName);
        }
    }

    /** Sets a property; a failure is only written to the log as a warning. */
    public void setPropertyValueDontThrow(String sName, Object aValue) {
        try {
            setPropertyValue(sName, aValue);
        } catch (BasicErrorException e) {
            DebugHelper.warning(e);
        }
    }

    /** The property value, or null when it can't be read. */
    public Object getPropertyValueAsObject(String sName) {
        if (m_xPropertySet == null) {
            return null;
        }
        try {
            return m_xPropertySet.getPropertyValue(sName);
        } catch (UnknownPropertyException e) {
            DebugHelper.warning(e);
        } catch (WrappedTargetException e) {
            DebugHelper.warning(e);
        }
        return null;
    }

    public int getPropertyValueAsInteger(String sName, int nDefault) {
        Object aValue = getPropertyValueAsObject(sName);
        if (!NumericalHelper.isValid(aValue)) {
            return nDefault;
        }
        return NumericalHelper.toInt(aValue, nDefault);
    }

    public boolean getPropertyValueAsBoolean(String sName, boolean bDefault) {
        return NumericalHelper.toBoolean(getPropertyValueAsObject(sName), bDefault);
    }

    public String getPropertyValueAsString(String sName, String sDefault) {
        Object aValue = getPropertyValueAsObject(sName);
        if (!NumericalHelper.isValid(aValue)) {
            return sDefault;
        }
        try {
            return AnyConverter.toString(aValue);
        } catch (IllegalArgumentException e) {
            return sDefault;
        }
    }
}
