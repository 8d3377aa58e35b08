/*
 * Defines a dialog with a title getter and setter, an execute call that returns a short, and
 * endExecute, which takes no arguments and returns nothing.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XDialog extends com.sun.star.uno.XInterface{
    static public final Uik UIK = new Uik(-500718574, (short)13270, (short)4561, -1430388576, 614290832);
    /**
     * The entries are numbered 0 to 3 in the order the methods are declared.
     */
    static public final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("setTitle", 0, 16),
        new MethodTypeInfo("getTitle", 1, 0),
        new MethodTypeInfo("execute", 2, 0),
        new MethodTypeInfo("endExecute", 3, 0)
    };
    static public final Object UNORUNTIMEDATA = null;
    public void setTitle(String Title) throws com.sun.star.uno.RuntimeException;
    public String getTitle() throws com.sun.star.uno.RuntimeException;
    public short execute() throws com.sun.star.uno.RuntimeException;
    public void endExecute() throws com.sun.star.uno.RuntimeException;
}
