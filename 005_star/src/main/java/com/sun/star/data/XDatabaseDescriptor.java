package com.sun.star.data;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * offers access to the properties of a database.
 */
public interface XDatabaseDescriptor extends XInterface {
    /**
     * returns whether the database is capable of a given feature.
     * @param Capability
     *   the feature to check.
     *
     * @return
     *   TRUE if the feature is supported by the database.
     *
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    boolean isCapable(short Capability) throws DatabaseException, com.sun.star.uno.RuntimeException;

    /**
     * gives information about the database.
     * @param infoID
     *   identifies the requested information.
     * @return
     *   the requested information.
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    Object getInfo(short infoID) throws DatabaseException, com.sun.star.uno.RuntimeException;

    /**
     * returns whether the database is capable of converting between the given two types.
     *
     * @param From
     *   the original data type.
     *
     * @param To
     *   the target data type.
     *
     * @return
     *   TRUE, if the database is able to perform the conversion.
     *
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    boolean canConvert(short From, short To) throws DatabaseException, com.sun.star.uno.RuntimeException;

    /**
     * returns the specified limit imposed by the database.
     * @param Limit
     *   the limit to query.
     * @return
     *   the value of the specified limit.
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    int getLimit(short Limit) throws DatabaseException, com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * getLimit is index 2 and canConvert is 3, although canConvert is declared first. Keep each
     * index attached to its name when reordering. canConvert has two parameters, but no parameter
     * entries are listed for it or for the other methods.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("isCapable", 0, 32),
            new MethodTypeInfo("getInfo", 1, 96),
            new MethodTypeInfo("getLimit", 2, 32),
            new MethodTypeInfo("canConvert", 3, 32) };

    /**
     * Identifies this interface. It shares its last four values with the sibling data interfaces,
     * so the first value must remain unique.
     */
    public static Uik UIK = new Uik(-500690903, (short)13270, (short)4561,
            -1430388576, 614290832);
}
