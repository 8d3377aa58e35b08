/*
 * Declares a UNO interface whose single argument-free call, createResultSet, returns an sdbc
 * XResultSet and may throw SQLException or the UNO RuntimeException. Because it takes no
 * arguments, its result depends only on the implementing object.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.sdbc.SQLException;
import com.sun.star.uno.Uik;

public interface XResultSetAccess extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(1162128944, (short) -20956, (short) 4563, -1630011312, 81312720);

    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("createResultSet", 0, 128)
    };

    public static final Object UNORUNTIMEDATA = null;

    public com.sun.star.sdbc.XResultSet createResultSet()
        throws SQLException, com.sun.star.uno.RuntimeException;

}
