package com.sun.star.data;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * is a supplier for a database cursor.
 */
public interface XDatabaseCursorSupplier extends XInterface {
    /**
     * sets the current database cursor.
     * @param xCursor
     *   the database cursor to set.
     * @throws com.sun.star.uno.RuntimeException
     */
    void setDatabaseCursor(XDatabaseCursor xCursor) throws com.sun.star.uno.RuntimeException;

    /**
     * gives access to the current database cursor.
     * @return
     *   the current database cursor.
     * @throws com.sun.star.uno.RuntimeException
     */
    XDatabaseCursor getDatabaseCursor() throws com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * The getter is index 0 and the setter 1, the reverse of declaration order. The parameter
     * entry names setDatabaseCursor as a string and points at its only argument with index 0.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("getDatabaseCursor", 0, 160),
            new MethodTypeInfo("setDatabaseCursor", 1, 16),
            new ParameterTypeInfo("xCursor", "setDatabaseCursor", 0,
                                  128) };

    /**
     * Only the first value differs from the sibling data interfaces.
     */
    public static Uik UIK = new Uik(-500689128, (short)13270, (short)4561,
            -1430388576, 614290832);
}
