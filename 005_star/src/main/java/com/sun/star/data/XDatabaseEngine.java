package com.sun.star.data;

import com.sun.star.beans.PropertyValue;
import com.sun.star.container.XNameContainer;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * gives access to workspaces and server types and establishes connections.
 */
public interface XDatabaseEngine extends XInterface {
    /**
     * gives access to the workspaces.
     * @return the name container of workspaces
     * @throws com.sun.star.uno.RuntimeException
     */
    XNameContainer getWorkspaces() throws com.sun.star.uno.RuntimeException;

    /**
     * returns the names of the available server types.
     * @return
     *   the list of names of available server types.
     * @throws com.sun.star.uno.RuntimeException
     */
    String[] queryServerTypes() throws com.sun.star.uno.RuntimeException;

    /**
     * sets the timeout used when establishing a connection.
     * @param timeOutLimit
     *   the timeout to set.
     * @throws com.sun.star.uno.RuntimeException
    */
    void setLoginTimeOut(int timeOutLimit) throws com.sun.star.uno.RuntimeException;

    /**
     * returns the timeout used when establishing a connection.
     * @return
     *   the current timeout value
     * @throws com.sun.star.uno.RuntimeException
     */
    int getLoginTimeOut() throws com.sun.star.uno.RuntimeException;

    /**
     * establishes a new connection described by the given properties.
     * @param Info
     *   the properties describing the connection.
     * @return
     *   the established connection.
     * @throws DatabaseException
     *   if the connection cannot be established.
     * @throws com.sun.star.uno.RuntimeException
     */
    XDatabaseConnection createConnection(PropertyValue Info[])
            throws DatabaseException, com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * getLoginTimeOut is 2 and setLoginTimeOut is 3, the reverse of declaration order.
     * createConnection is 4, and no parameter entries are listed. Change the indices and names
     * together with the methods, since nothing checks them.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("getWorkspaces", 0, 160),
            new MethodTypeInfo("queryServerTypes", 1, 32),
            new MethodTypeInfo("getLoginTimeOut", 2, 32),
            new MethodTypeInfo("setLoginTimeOut", 3, 32),
            new MethodTypeInfo("createConnection", 4, 128) };

    /**
     * Identifies this interface. The last four values are shared with the sibling data interfaces,
     * so the first must stay distinct.
     */
    public static Uik UIK = new Uik(-500690919, (short)13270, (short)4561,
            -1430388576, 614290832);
}
