package com.sun.star.data;

import com.sun.star.beans.PropertyValue;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * gives access to favorite databases and their locations.
 */
public interface XDatabaseFavorites extends XInterface {
    /**
     * returns the favorites.
     * @return
     *   the favorites as property values.
     * @throws com.sun.star.uno.RuntimeException
     */
    PropertyValue[] getFavorites() throws com.sun.star.uno.RuntimeException;

    /**
     * returns the location for the given name.
     * @param FileName
     *   the name to look up.
     * @return
     *   the location.
     * @throws com.sun.star.uno.RuntimeException
     */
    String getLocation(String FileName) throws com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * Entries are indexed 0 and 1 in declaration order and are tied to their methods by name
     * string alone.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("getFavorites", 0, 32),
            new MethodTypeInfo("getLocation", 1, 32) };

    /**
     * Only the first value differs from the sibling data interfaces.
     */
    public static Uik UIK = new Uik(-500690912, (short)13270, (short)4561,
            -1430388576, 614290832);
}
