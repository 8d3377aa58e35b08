/*
 * Extends XEventListener with three callbacks, each receiving a lang EventObject.
 * approveConnectionClosing returns a boolean answer, while connectionChanged and connectionClosing
 * return nothing. None of them declares SQLException, only the UNO RuntimeException.
 */
package com.sun.star.sdb;

import com.sun.star.lang.EventObject;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XDatabaseAccessListener extends com.sun.star.lang.XEventListener {
    public static final Uik UIK = new Uik(409662188, (short) -25554, (short) 4563, -1630338992, 81312720);

    /**
     * Type table order is connectionChanged, approveConnectionClosing, connectionClosing, with
     * indexes 0 to 2. This differs from the alphabetical order of the declarations.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("connectionChanged", 0, 16),
        new MethodTypeInfo("approveConnectionClosing", 1, 0),
        new MethodTypeInfo("connectionClosing", 2, 16)
    };

    public static final Object UNORUNTIMEDATA = null;

    public boolean approveConnectionClosing(EventObject event)
        throws com.sun.star.uno.RuntimeException;

    public void connectionChanged(EventObject event)
        throws com.sun.star.uno.RuntimeException;

    public void connectionClosing(EventObject event)
        throws com.sun.star.uno.RuntimeException;

}
