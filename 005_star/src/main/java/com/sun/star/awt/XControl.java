/*
 * Defines a control tied to a context, a model and a window peer, where createPeer takes a toolkit
 * and a parent peer. It extends XComponent, so every control also carries the component lifecycle
 * calls. Getters return the context, peer, model and view, and design mode and transparency are
 * read as booleans.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XControl extends com.sun.star.lang.XComponent{
    static public final Uik UIK = new Uik(-500718488, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * The entries follow declaration order 0 to 9. createPeer lists two ParameterTypeInfo entries,
     * Toolkit at position 0 and Parent at 1, matching its argument order.
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("setContext", 0, 16),
            new ParameterTypeInfo("Context", "setContext", 0, 128),
        new MethodTypeInfo("getContext", 1, 160),
        new MethodTypeInfo("createPeer", 2, 16),    
            new ParameterTypeInfo("Toolkit", "createPeer", 0, 128),
            new ParameterTypeInfo("Parent", "createPeer", 1, 128),        
        new MethodTypeInfo("getPeer", 3, 160),
        new MethodTypeInfo("setModel", 4, 0),
            new ParameterTypeInfo("Model", "setModel", 0, 128),
        new MethodTypeInfo("getModel", 5, 160),
        new MethodTypeInfo("getView", 6, 160),
        new MethodTypeInfo("setDesignMode", 7, 16),
        new MethodTypeInfo("isDesignMode", 8, 0),
        new MethodTypeInfo("isTransparent", 9, 0)
    };
    static public final Object UNORUNTIMEDATA = null;
    /**
     * The context is typed as a plain Object, so callers must cast what getContext returns.
     */
    public void setContext(Object Context) throws com.sun.star.uno.RuntimeException;
    public Object getContext() throws com.sun.star.uno.RuntimeException;
    public void createPeer(com.sun.star.awt.XToolkit Toolkit, com.sun.star.awt.XWindowPeer Parent) throws com.sun.star.uno.RuntimeException;
    public com.sun.star.awt.XWindowPeer getPeer() throws com.sun.star.uno.RuntimeException;
    /**
     sets the model to be used with the control
     @param Model the model for the control
     */
    public boolean setModel(com.sun.star.awt.XControlModel Model) throws com.sun.star.uno.RuntimeException;
    /**
     * Returns the model through XControlModel, the same type that setModel accepts.
     */
    public com.sun.star.awt.XControlModel getModel() throws com.sun.star.uno.RuntimeException;
    public com.sun.star.awt.XView getView() throws com.sun.star.uno.RuntimeException;
    public void setDesignMode(boolean bOn) throws com.sun.star.uno.RuntimeException;
    public boolean isDesignMode() throws com.sun.star.uno.RuntimeException;
    public boolean isTransparent() throws com.sun.star.uno.RuntimeException;
}
