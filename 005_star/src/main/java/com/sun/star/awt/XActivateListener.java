/*
 * Declares a listener with two callbacks that each take a plain EventObject, one for a window
 * being activated and one for it being deactivated.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XActivateListener extends com.sun.star.lang.XEventListener{
    static public final Uik UIK = new Uik(-500718630, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * The entries are indexed 0 and 1 in the same order as the two method declarations below.
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("windowActivated", 0, 16),
        new MethodTypeInfo("windowDeactivated", 1, 16)
    };
    static public final Object UNORUNTIMEDATA = null;
    public void windowActivated(com.sun.star.lang.EventObject e) throws com.sun.star.uno.RuntimeException;
    public void windowDeactivated(com.sun.star.lang.EventObject e) throws com.sun.star.uno.RuntimeException;
}
