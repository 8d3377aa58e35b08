/*
 * Extends the task XInteractionContinuation interface with one argument-free call, getParameters,
 * which returns a container XIndexAccess and declares only the UNO RuntimeException.
 * XParametersSupplier declares a call with the same name and signature.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XInteractionSupplyParameters extends com.sun.star.task.XInteractionContinuation {
    public static final Uik UIK = new Uik(1943952304, (short) -10305, (short) 4563, -1614807024, 1525646503);

    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("getParameters", 0, 160)
    };

    public static final Object UNORUNTIMEDATA = null;

    public com.sun.star.container.XIndexAccess getParameters()
        throws com.sun.star.uno.RuntimeException;

}
