/*
 * Extends the sdbc XDriverManager interface with two calls that return an XDatabaseAccess.
 * getDatabaseAccess takes a URL alone, and createDatabaseAccess takes a URL plus a title. Both may
 * throw SQLException or the UNO RuntimeException.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.sdbc.SQLException;
import com.sun.star.uno.Uik;

public interface XDatabaseEnvironment extends com.sun.star.sdbc.XDriverManager {
    public static final Uik UIK = new Uik(409662186, (short) -25554, (short) 4563, -1630338992, 81312720);

    /**
     * getDatabaseAccess holds index 0 and createDatabaseAccess holds index 1.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("getDatabaseAccess", 0, 128),
        new MethodTypeInfo("createDatabaseAccess", 1, 128)
    };

    public static final Object UNORUNTIMEDATA = null;

    public XDatabaseAccess createDatabaseAccess(String url, String title)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public XDatabaseAccess getDatabaseAccess(String url)
        throws SQLException, com.sun.star.uno.RuntimeException;

}
