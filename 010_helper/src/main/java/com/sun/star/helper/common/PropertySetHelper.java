package com.sun.star.helper.common;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.WrappedTargetException;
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
     * Sets a property. An unknown property or a vetoed value is passed on wrapped in a
     * WrappedTargetException; an object without properties raises an IllegalArgumentException.
     */
    public void setPropertyValue(String sName, Object aValue)
        throws IllegalArgumentException, WrappedTargetException {
        if (m_xPropertySet == null) {
            throw new IllegalArgumentException("the object has no properties: " + sName);
        }
        try {
            m_xPropertySet.setPropertyValue(sName, aValue);
        } catch (UnknownPropertyException e) {
            throw new WrappedTargetException(sName, null, e);
        } catch (PropertyVetoException e) {
            throw new WrappedTargetException(sName, null, e);
        }
    }

    /** Sets a property; a failure is only written to the log as a warning. */
    public void setPropertyValueDontThrow(String sName, Object aValue) {
        try {
            setPropertyValue(sName, aValue);
        } catch (WrappedTargetException e) {
            DebugHelper.warning(e);
        } catch (IllegalArgumentException e) {
            DebugHelper.writeDebug(e.getMessage());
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
