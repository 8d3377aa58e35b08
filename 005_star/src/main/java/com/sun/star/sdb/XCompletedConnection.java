/*
 * Declares a UNO interface with one call, connectWithCompletion, which receives a task
 * XInteractionHandler and returns an sdbc XConnection. Failures surface as SQLException or the UNO
 * RuntimeException.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.sdbc.SQLException;
import com.sun.star.uno.Uik;

public interface XCompletedConnection extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(409662189, (short) -25554, (short) 4563, -1630338992, 81312720);

    /**
     * The handler entry describes parameter 0 of connectWithCompletion, the only parameter that
     * method has.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("connectWithCompletion", 0, 128),
        new ParameterTypeInfo("handler", "connectWithCompletion", 0, 128)
    };

    public static final Object UNORUNTIMEDATA = null;

    public com.sun.star.sdbc.XConnection connectWithCompletion(com.sun.star.task.XInteractionHandler handler)
        throws SQLException, com.sun.star.uno.RuntimeException;

}
