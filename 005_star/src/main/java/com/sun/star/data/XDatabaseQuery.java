package com.sun.star.data;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * represents a query of a database.
 */
public interface XDatabaseQuery extends XDatabaseFieldsSupplier {
    /**
     * creates a prepared statement for this query.
     * @return the new prepared statement
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    XPreparedDatabaseStatement createPreparedStatement()
            throws DatabaseException, com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * Index 0 counts within this interface only. The inherited getFields keeps its own entry in
     * the XDatabaseFieldsSupplier table.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("createPreparedStatement", 0, 128) };

    /**
     * Only the first value distinguishes this interface from its siblings.
     */
    public static Uik UIK = new Uik(-500690896, (short)13270, (short)4561,
            -1430388576, 614290832);
}
