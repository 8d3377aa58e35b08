/*
 * Gives a helper object an XPropertySet-style API over a fixed Property array by reflection on the
 * owner. Getting "X" calls the owner's public no-argument getX(), and setting it calls the public
 * setX(Object). Names are matched exactly against the array, and an unknown name raises
 * UnknownPropertyException. A set first reads the old value, then asks the vetoable listeners,
 * then calls the setter, and then tells the change listeners, all with one event. Each listener
 * map holds a list per property name, plus a list under "" for listeners of every property.
 */
package com.sun.star.helper.common;

import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyChangeEvent;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertyChangeListener;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.beans.XVetoableChangeListener;
import com.sun.star.lang.WrappedTargetException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * An XPropertySet for a helper object: property "Name" is read by the owner's public getName()
 * and written by its public setName(Object). Change listeners hear of every value set, vetoable
 * change listeners are asked first. Listeners registered for "" hear of every property.
 */
public class PropertySetImplementation
{
    /**
     * Kept as passed; getProperties hands out this same array.
     */
    private final Property[] m_aProperties;
    private final Object m_aOwner;
    /**
     * Property name, or "" for all properties, mapped to an ArrayList of listeners in registration
     * order.
     */
    private final HashMap m_aChangeListeners = new HashMap();
    private final HashMap m_aVetoableListeners = new HashMap();

    public PropertySetImplementation(Property[] aProperties, Object aOwner)
    {
        m_aProperties = aProperties;
        m_aOwner = aOwner;
    }

    public XPropertySetInfo getPropertySetInfo()
    {
        // The info object reads through to this instance, so it always reflects m_aProperties.
        return new XPropertySetInfo()
        {
            public Property[] getProperties()
            {
                return m_aProperties;
            }

            public Property getPropertyByName(String sName) throws UnknownPropertyException
            {
                return getProperty(sName);
            }

            public boolean hasPropertyByName(String sName)
            {
                return findProperty(sName) != null;
            }
        };
    }

    public Object getPropertyValue(String sName) throws UnknownPropertyException, WrappedTargetException
    {
        // For property "Name" this calls getName(); a missing or non-public getter surfaces as
        // WrappedTargetException from invoke.
        return invoke("get" + getProperty(sName).Name, new Class[0], new Object[0]);
    }

    public void setPropertyValue(String sName, Object aValue)
        throws UnknownPropertyException, PropertyVetoException, WrappedTargetException
    {
        Property aProperty = getProperty(sName);
        // The old value is read through the getter, so a property without a public getter cannot
        // be set either.
        Object aOldValue = getPropertyValue(sName);
        // The event's Further flag is false, and its Handle comes from the Property entry.
        PropertyChangeEvent aEvent = new PropertyChangeEvent(m_aOwner, aProperty.Name, false,
            aProperty.Handle, aOldValue, aValue);
        // Vetoable listeners run before the setter; a PropertyVetoException from any of them stops
        // the set and skips the change listeners.
        Object[] aVetoable = listeners(m_aVetoableListeners, aProperty.Name);
        for (int i = 0; i < aVetoable.length; i++)
            ((XVetoableChangeListener) aVetoable[i]).vetoableChange(aEvent);
        // Only a setter whose single parameter is declared as Object is found; a setName(String)
        // would fail the lookup.
        invoke("set" + aProperty.Name, new Class[] { Object.class }, new Object[] { aValue });
        // The listeners are copied into an array first, so a listener that removes itself during
        // the callback does not disturb this loop.
        Object[] aListeners = listeners(m_aChangeListeners, aProperty.Name);
        for (int i = 0; i < aListeners.length; i++)
            ((XPropertyChangeListener) aListeners[i]).propertyChange(aEvent);
    }

    public void addPropertyChangeListener(String sName, XPropertyChangeListener xListener)
        throws UnknownPropertyException
    {
        add(m_aChangeListeners, sName, xListener);
    }

    public void removePropertyChangeListener(String sName, XPropertyChangeListener xListener)
        throws UnknownPropertyException
    {
        remove(m_aChangeListeners, sName, xListener);
    }

    public void addVetoableChangeListener(String sName, XVetoableChangeListener xListener)
        throws UnknownPropertyException
    {
        add(m_aVetoableListeners, sName, xListener);
    }

    public void removeVetoableChangeListener(String sName, XVetoableChangeListener xListener)
        throws UnknownPropertyException
    {
        remove(m_aVetoableListeners, sName, xListener);
    }

    private Property findProperty(String sName)
    {
        for (int i = 0; i < m_aProperties.length; i++)
            if (m_aProperties[i].Name.equals(sName))
                return m_aProperties[i];
        return null;
    }

    private Property getProperty(String sName) throws UnknownPropertyException
    {
        Property aProperty = findProperty(sName);
        if (aProperty == null)
            throw new UnknownPropertyException(sName);
        return aProperty;
    }

    private Object invoke(String sMethod, Class[] aTypes, Object[] aArgs) throws WrappedTargetException
    {
        try {
            // getMethod finds only public methods, inherited ones included.
            Method aMethod = m_aOwner.getClass().getMethod(sMethod, aTypes);
            return aMethod.invoke(m_aOwner, aArgs);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the owner's method is unwrapped, so the
            // WrappedTargetException carries the real cause.
            Throwable aCause = e.getTargetException();
            throw new WrappedTargetException(sMethod + ": " + aCause, m_aOwner, aCause);
        } catch (Exception e) {
            // Lookup and access failures, such as a missing method, are wrapped the same way.
            throw new WrappedTargetException(sMethod + ": " + e, m_aOwner, e);
        }
    }

    private void add(HashMap aMap, String sName, Object xListener) throws UnknownPropertyException
    {
        // "" skips the check and registers for all properties; any other name must be in the
        // array.
        if (sName.length() > 0)
            getProperty(sName);
        ArrayList aList = (ArrayList) aMap.get(sName);
        if (aList == null) {
            aList = new ArrayList();
            aMap.put(sName, aList);
        }
        // No duplicate check: a listener added twice gets each event twice, and remove takes out
        // one occurrence.
        aList.add(xListener);
    }

    private void remove(HashMap aMap, String sName, Object xListener) throws UnknownPropertyException
    {
        if (sName.length() > 0)
            getProperty(sName);
        ArrayList aList = (ArrayList) aMap.get(sName);
        if (aList != null)
            aList.remove(xListener);
    }

    /** The listeners of the property and those of all properties. */
    private static Object[] listeners(HashMap aMap, String sName)
    {
        // A listener registered under both the name and "" appears twice and is called twice.
        ArrayList aAll = new ArrayList();
        if (aMap.get(sName) != null)
            aAll.addAll((ArrayList) aMap.get(sName));
        if (aMap.get("") != null)
            aAll.addAll((ArrayList) aMap.get(""));
        return aAll.toArray();
    }
}
