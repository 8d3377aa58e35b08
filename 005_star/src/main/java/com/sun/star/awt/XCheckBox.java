/*
 * Exposes a check box. Item listeners are added and removed in pairs, and the state is read and
 * written as a short, alongside a label setter and a boolean switch for a third state.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XCheckBox extends com.sun.star.uno.XInterface{
    static public final Uik UIK = new Uik(-500718579, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * The method indexes run 0 to 5 in declaration order. Only the two listener methods get a
     * ParameterTypeInfo entry, for their listener argument "l".
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("addItemListener", 0, 16),
            new ParameterTypeInfo("l", "addItemListener", 0, 128),
        new MethodTypeInfo("removeItemListener", 1, 16),
            new ParameterTypeInfo("l", "removeItemListener", 0, 128),
        new MethodTypeInfo("getState", 2, 0),
        new MethodTypeInfo("setState", 3, 16),
        new MethodTypeInfo("setLabel", 4, 16),
        new MethodTypeInfo("enableTriState", 5, 16)
    };
    static public final Object UNORUNTIMEDATA = null;
    public void addItemListener(com.sun.star.awt.XItemListener l) throws com.sun.star.uno.RuntimeException;
    public void removeItemListener(com.sun.star.awt.XItemListener l) throws com.sun.star.uno.RuntimeException;
    public short getState() throws com.sun.star.uno.RuntimeException;
    /**
     * Takes the same short type that getState returns, so a value read there can be passed
     * straight back here.
     */
    public void setState(short n) throws com.sun.star.uno.RuntimeException;
    public void setLabel(String Label) throws com.sun.star.uno.RuntimeException;
    public void enableTriState(boolean b) throws com.sun.star.uno.RuntimeException;
}
