package com.sun.star.data;

import com.sun.star.container.ElementExistException;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XNameAccess;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * manipulates a named set of database objects.
 */
public interface XDatabaseNameContainer extends XNameAccess {
    /**
     * inserts the given object into the set of database objects.
     * @param aName the name to be used as key for the object
     * @param xDatabaseObject the object to insert
     * @throws com.sun.star.lang.IllegalArgumentException
     * @throws ElementExistException
     *   if an object is already present under this name.
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    void insertNewByName(String aName, Object xDatabaseObject)
            throws com.sun.star.lang.IllegalArgumentException,
        ElementExistException, DatabaseException, com.sun.star.uno.RuntimeException;

    /**
     * removes the object from this set of database objects.
     * @param aName
     *   the name used as key for the object.
     * @throws NoSuchElementException
     *   when no object of the given name is contained in this instance.
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    void removeByName(String aName)
            throws NoSuchElementException,
            DatabaseException, com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * The parameter index 1 refers to the second argument of insertNewByName, xDatabaseObject,
     * even though the entry calls it "aElement". The 1 in the removeByName entry is that method's
     * own index, not a parameter position.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("insertNewByName", 0, 0),
            new ParameterTypeInfo("aElement", "insertNewByName", 1,
                                  64),
            new MethodTypeInfo("removeByName", 1, 0) };

    /**
     * Identifies this interface. It shares the last four values with the sibling data interfaces,
     * so only the first tells it apart.
     */
    public static Uik UIK = new Uik(-500690909, (short)13270, (short)4561,
            -1430388576, 614290832);
}
