package com.sun.star.data;

import com.sun.star.container.XNameContainer;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * provides access to a connection which is open to database
 */
public interface XDatabaseConnection extends XInterface {
    /**
     * gives access to the tables which are part of the connected database
     * @return the name container of tables
     * @throws com.sun.star.uno.RuntimeException
     */
    XNameContainer getTables() throws com.sun.star.uno.RuntimeException;

    /**
     * gives access to the relations which are part of the connected database
     * @return the name container of relations
     * @throws com.sun.star.uno.RuntimeException
    */
    XNameContainer getRelations() throws com.sun.star.uno.RuntimeException;

    /**
     * gives access to the meta data of the connected database
     * @return the meta data
     * @throws com.sun.star.uno.RuntimeException
      */
    XDatabaseDescriptor getMetaData() throws com.sun.star.uno.RuntimeException;

    /**
     * gives access to the current catalog of the connection
     * @return the catalog
     * @throws com.sun.star.uno.RuntimeException
      */
    String getCatalog() throws com.sun.star.uno.RuntimeException;

    /**
     * sets the current catalog of the connection
     * @param Catalog the catalog to set
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    void setCatalog(String Catalog) throws DatabaseException, com.sun.star.uno.RuntimeException;

    /**
     * creates a statement
     * @return
     *   the newly created database statement
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    XDatabaseStatement createStatement(String Like, boolean Escape)
            throws DatabaseException, com.sun.star.uno.RuntimeException;

    /**
     * creates a prepared statement
     * @return
     *   the newly created database statement
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    XPreparedDatabaseStatement createPreparedStatement(String Like,
            boolean Escape) throws DatabaseException, com.sun.star.uno.RuntimeException;

    /**
     * creates a prepared statement for a stored procedure
     * @return
     *   the newly created database statement
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    XPreparedDatabaseStatement createProcedureStatement(String Like,
            boolean Escape) throws DatabaseException, com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * Eight entries indexed 0 to 7, following the order in which the methods are declared. Only
     * the name strings link an entry to its method. Adding, removing or renaming a method
     * therefore means editing the names and indices here by hand. No parameter entries are listed
     * for setCatalog or the three create methods.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("getTables", 0, 160),
            new MethodTypeInfo("getRelations", 1, 160),
            new MethodTypeInfo("getMetaData", 2, 160),
            new MethodTypeInfo("getCatalog", 3, 32),
            new MethodTypeInfo("setCatalog", 4, 0),
            new MethodTypeInfo("createStatement", 5, 128),
            new MethodTypeInfo("createPreparedStatement", 6, 128),
            new MethodTypeInfo("createProcedureStatement", 7, 128) };

    /**
     * Identifies this interface. Only the first value differs from the sibling data interfaces, so
     * it must not be reused.
     */
    public static Uik UIK = new Uik(-500690904, (short)13270, (short)4561,
            -1430388576, 614290832);
}
