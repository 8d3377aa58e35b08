/*
 * Declares a UNO interface with a single call, alterCommand. It takes a command string and an
 * escape-processing flag, returns nothing, and reports failure as SQLException or the UNO
 * RuntimeException.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.sdbc.SQLException;
import com.sun.star.uno.Uik;

public interface XAlterQuery extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(740800880, (short) -23286, (short) 4563, -1630273456, 81312720);

    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("alterCommand", 0, 0)
    };

    public static final Object UNORUNTIMEDATA = null;

    public void alterCommand(String command, boolean useEscapeProcessing)
        throws SQLException, com.sun.star.uno.RuntimeException;

}
