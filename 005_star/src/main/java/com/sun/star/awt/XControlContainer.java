package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * A control is added under a String name but removed by passing the control reference itself, not
 * by name.
 */
public interface XControlContainer extends com.sun.star.uno.XInterface{
    static public final Uik UIK = new Uik(-500718486, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * addControl's parameter entry uses index 1 because the control is its second argument, after
     * the String name. removeControl's only argument is index 0.
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("setStatusText", 0, 16),
        new MethodTypeInfo("getControls", 1, 160),
        new MethodTypeInfo("getControl", 2, 160),
        new MethodTypeInfo("addControl", 3, 16),
            new ParameterTypeInfo("Control", "addControl", 1, 128),
        new MethodTypeInfo("removeControl", 4, 16),
            new ParameterTypeInfo("Control", "removeControl", 0, 128)
    };
    static public final Object UNORUNTIMEDATA = null;
    
    /**
        sets the status line text
        @param StatusText the requested status line text
    */
    public void setStatusText(String StatusText) throws com.sun.star.uno.RuntimeException;
    
    /**
        retrieves the controls which are currently hosted by the container
        @returns
            sequence of $ref XControl
    */
    public com.sun.star.awt.XControl[] getControls() throws com.sun.star.uno.RuntimeException;
    
    /**
        retrieves the control with a given name
    */
    public com.sun.star.awt.XControl getControl(String aName) throws com.sun.star.uno.RuntimeException;
    
    /**
        adds a control to the container.
        @param aName    the name to be used for the control
        @param aControl     the control to be added
    */
    public void addControl(String aName, com.sun.star.awt.XControl aControl) throws com.sun.star.uno.RuntimeException;
    
    /**
        removes a control from the container
    */
    public void removeControl(com.sun.star.awt.XControl aControl) throws com.sun.star.uno.RuntimeException;
    
}
