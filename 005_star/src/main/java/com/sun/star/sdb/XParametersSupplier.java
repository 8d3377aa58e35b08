/*
 * Declares a UNO interface with one argument-free call, getParameters, returning a container
 * XIndexAccess. XInteractionSupplyParameters has the same call, but this interface extends only
 * XInterface.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XParametersSupplier extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(-1066643710, (short) 15784, (short) 4563, -2123784699, -1544560084);

    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("getParameters", 0, 160)
    };

    public static final Object UNORUNTIMEDATA = null;

    public com.sun.star.container.XIndexAccess getParameters()
        throws com.sun.star.uno.RuntimeException;

}
