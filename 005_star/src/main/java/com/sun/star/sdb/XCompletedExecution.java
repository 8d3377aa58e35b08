/*
 * Declares a UNO interface with one call, executeWithCompletion, which takes a task
 * XInteractionHandler and returns nothing. Failure reaches the caller only as a thrown
 * SQLException or UNO RuntimeException.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.sdbc.SQLException;
import com.sun.star.uno.Uik;

public interface XCompletedExecution extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(409662190, (short) -25554, (short) 4563, -1630338992, 81312720);

    /**
     * Lists the method at index 0 and its handler argument as parameter 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("executeWithCompletion", 0, 0),
        new ParameterTypeInfo("handler", "executeWithCompletion", 0, 128)
    };

    public static final Object UNORUNTIMEDATA = null;

    public void executeWithCompletion(com.sun.star.task.XInteractionHandler handler)
        throws SQLException, com.sun.star.uno.RuntimeException;

}
