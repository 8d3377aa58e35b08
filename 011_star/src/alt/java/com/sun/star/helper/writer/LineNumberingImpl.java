/*
 * Switches line numbering on and off through the property set passed in at construction and
 * reports whether it is on. Switching on also sets the interval to 1 and restart at each page, and
 * then refreshes the document model so the change is applied. getUnoObject hands out the same
 * property set.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XRefreshable;

public class LineNumberingImpl extends HelperInterfaceAdaptor
									 implements	XLineNumbering,
                                                XUnoAccess
									 
{
    private XPropertySet xPropertySet;

    public LineNumberingImpl(HelperInterfaceAdaptor Parent, XPropertySet xPropertySet)
    {
        super("com.sun.star.helper.HelperServiceBase", Parent);
        this.xPropertySet = xPropertySet;
    }

    public void setActive(boolean value) throws BasicErrorException
    {
        try
        {
            // Only "IsOn" is written when switching off, so the interval and restart settings left
            // by an earlier switch-on stay in place.
            if (value)
            {
                short myIntervalValue = 1;
                xPropertySet.setPropertyValue("IsOn", Boolean.TRUE);
                xPropertySet.setPropertyValue("Interval", new Short(myIntervalValue));
                xPropertySet.setPropertyValue("RestartAtEachPage", Boolean.TRUE);
                // The model is refreshed after the properties are set, so that the new numbering
                // settings take effect.
                XRefreshable xRefreshable = (XRefreshable)  UnoRuntime.queryInterface(refreshableClass != null ? refreshableClass : (refreshableClass = loadClass("com.sun.star.util.XRefreshable")), getXModel());
                xRefreshable.refresh();
            }
            else
            {
                xPropertySet.setPropertyValue("IsOn", Boolean.FALSE);
            }
        }
        catch (Exception e)
        {
            HelperUtilities.exception(e);
        }
    }

    public boolean getActive() throws BasicErrorException
    {
        // Stays false if the read fails and HelperUtilities.exception returns without throwing.
        boolean value = false;
        try
        {
            value = ((Boolean) xPropertySet.getPropertyValue("IsOn")).booleanValue();
        }
        catch (Exception e)
        {
            HelperUtilities.exception(e);
        }

        return value;
    }

    /**
     * Filled on the first setActive(true) call and reused afterwards.
     */
    static Class refreshableClass;

    public Object getUnoObject() throws BasicErrorException
    {
        return xPropertySet;
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
