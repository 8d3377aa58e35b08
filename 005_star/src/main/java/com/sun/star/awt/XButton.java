/*
 * Lets a caller register and unregister action listeners on a button and set its label and its
 * action command string. Every call may throw the UNO RuntimeException.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XButton extends com.sun.star.uno.XInterface{
    static public final Uik UIK = new Uik(-500718581, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * Each listener method's entry is followed by a ParameterTypeInfo for its interface-typed
     * argument "l" at position 0. The two string setters list no parameter entry.
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("addActionListener", 0, 16),
            new ParameterTypeInfo("l", "addActionListener", 0, 128),
        new MethodTypeInfo("removeActionListener", 1, 16),
            new ParameterTypeInfo("l", "removeActionListener", 0, 128),
        new MethodTypeInfo("setLabel", 2, 16),
        new MethodTypeInfo("setActionCommand", 3, 16)
    };
    static public final Object UNORUNTIMEDATA = null;
    public void addActionListener(com.sun.star.awt.XActionListener l) throws com.sun.star.uno.RuntimeException;
    public void removeActionListener(com.sun.star.awt.XActionListener l) throws com.sun.star.uno.RuntimeException;
    public void setLabel(String x) throws com.sun.star.uno.RuntimeException;
    public void setActionCommand(String x) throws com.sun.star.uno.RuntimeException;
}
