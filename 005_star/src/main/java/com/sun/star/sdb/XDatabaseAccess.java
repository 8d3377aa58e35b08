/*
 * Extends the sdbc XDataSource interface with five calls. hasConnections is a yes/no query,
 * getIsolatedConnection takes a user and password and returns an XConnection, suspendConnections
 * returns a boolean, and a pair of calls adds and removes XDatabaseAccessListener objects. The
 * listener pair declares only the UNO RuntimeException, while getIsolatedConnection and
 * suspendConnections can also throw SQLException.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.sdbc.SQLException;
import com.sun.star.uno.Uik;

public interface XDatabaseAccess extends com.sun.star.sdbc.XDataSource {
    public static final Uik UIK = new Uik(409662187, (short) -25554, (short) 4563, -1630338992, 81312720);

    /**
     * Indexes count only the five methods declared here, from 0 to 4, and not those inherited from
     * XDataSource.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("hasConnections", 0, 32),
        new MethodTypeInfo("getIsolatedConnection", 1, 128),
        new MethodTypeInfo("suspendConnections", 2, 0),
        new MethodTypeInfo("addDatabaseAccessListener", 3, 16),
        new ParameterTypeInfo("listener", "addDatabaseAccessListener", 0, 128),
        new MethodTypeInfo("removeDatabaseAccessListener", 4, 16),
        new ParameterTypeInfo("listener", "removeDatabaseAccessListener", 0, 128)
    };

    public static final Object UNORUNTIMEDATA = null;

    public void addDatabaseAccessListener(XDatabaseAccessListener listener)
        throws com.sun.star.uno.RuntimeException;

    public com.sun.star.sdbc.XConnection getIsolatedConnection(String user, String password)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public boolean hasConnections()
        throws com.sun.star.uno.RuntimeException;

    public void removeDatabaseAccessListener(XDatabaseAccessListener listener)
        throws com.sun.star.uno.RuntimeException;

    public boolean suspendConnections()
        throws SQLException, com.sun.star.uno.RuntimeException;

}
