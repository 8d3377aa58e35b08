/*
 * Declares a UNO interface with a matched pair of calls to add and remove an
 * XRowSetApproveListener. Both return nothing and declare only the UNO RuntimeException.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XRowSetApproveBroadcaster extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(409662183, (short) -25554, (short) 4563, -1630338992, 81312720);

    /**
     * Each method entry is followed by an entry for its listener argument as parameter 0.
     * addRowSetApproveListener has index 0 and removeRowSetApproveListener has index 1.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("addRowSetApproveListener", 0, 16),
        new ParameterTypeInfo("listener", "addRowSetApproveListener", 0, 128),
        new MethodTypeInfo("removeRowSetApproveListener", 1, 16),
        new ParameterTypeInfo("listener", "removeRowSetApproveListener", 0, 128)
    };

    public static final Object UNORUNTIMEDATA = null;

    public void addRowSetApproveListener(XRowSetApproveListener listener)
        throws com.sun.star.uno.RuntimeException;

    public void removeRowSetApproveListener(XRowSetApproveListener listener)
        throws com.sun.star.uno.RuntimeException;

}
