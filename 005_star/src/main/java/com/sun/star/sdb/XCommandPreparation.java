/*
 * Declares a UNO interface whose single call, prepareCommand, takes a command string and an int
 * command type and returns an sdbc XPreparedStatement. It throws SQLException or the UNO
 * RuntimeException on failure.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.sdbc.SQLException;
import com.sun.star.uno.Uik;

public interface XCommandPreparation extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(1975054131, (short) 6354, (short) 19644, -1874162552, -440492890);

    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("prepareCommand", 0, 128)
    };

    public static final Object UNORUNTIMEDATA = null;

    public com.sun.star.sdbc.XPreparedStatement prepareCommand(String command, int commandType)
        throws SQLException, com.sun.star.uno.RuntimeException;

}
