package com.sun.star.data;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * moves a cursor through the rows of a result set and reports the position of the cursor.
 */
public interface XDatabaseCursor extends XDatabaseRecordSupplier {
    /**
     * states whether the cursor currently holds a valid row.
     *
     * @return
     *   TRUE if the cursor currently holds a valid row.
     *
     * @throws com.sun.star.uno.RuntimeException
     */
    boolean        isValid() throws com.sun.star.uno.RuntimeException;

    /**
     * states whether the cursor currently is positioned before the first row.
     *
     * @return
     *   TRUE if currently the cursor is positioned before the first row of the result set.
     *
     * @throws com.sun.star.uno.RuntimeException
     */
     boolean        isBeforeFirst() throws com.sun.star.uno.RuntimeException;

    /**
     * states whether the cursor currently is positioned behind the last row.
     *
     * @return
     *   TRUE if currently the cursor is positioned behind the last row of the result set.
     *
     * @throws com.sun.star.uno.RuntimeException
     */
    boolean        isBehindLast() throws com.sun.star.uno.RuntimeException;

    /**
     * states whether the cursor currently is positioned at the first row.
     *
     * @return
     *   TRUE if currently the cursor is positioned at the first row of the result set.
     *
     * @throws com.sun.star.uno.RuntimeException
     */
    boolean        isAtFirst() throws com.sun.star.uno.RuntimeException;

    /**
     * states whether the cursor currently is positioned at the last row.
     *
     * @return
     *   TRUE if currently the cursor is positioned at the last row of the result set.
     *
     * @throws com.sun.star.uno.RuntimeException
     */
    boolean        isAtLast() throws com.sun.star.uno.RuntimeException;

    /**
     * positions the cursor to the first row of the result set.
     *
     * @return whether the cursor is on a valid row.
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    boolean        moveToFirst() throws DatabaseException,
        com.sun.star.uno.RuntimeException;

    /**
     * positions the cursor to the last row of the result set.
     *
     * @return whether the cursor is on a valid row.
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    boolean        moveToLast() throws DatabaseException,
        com.sun.star.uno.RuntimeException;

    /**
     * moves the specified number of rows relative to the current row.
     *
     * @param Rows
     *   The number of rows to move the cursor forward or backwards relative to the current
     *   row.
     *
     * @return
     *   whether the cursor is on a valid row.
     *
     * @throws DatabaseException
     * @throws com.sun.star.uno.RuntimeException
     */
    boolean        moveRelative(int Rows) throws DatabaseException,
        com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * Indices do not follow declaration order. moveRelative is 6 and moveToLast is 7, even though
     * moveToLast is declared first. Edit entries by name and index, never by their position in the
     * file. The methods inherited from XDatabaseRecordSupplier are not numbered in this table;
     * indices start again at 0.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("isValid", 0, 32),
            new MethodTypeInfo("isBeforeFirst", 1, 32),
            new MethodTypeInfo("isBehindLast", 2, 32),
            new MethodTypeInfo("isAtFirst", 3, 32),
            new MethodTypeInfo("isAtLast", 4, 32),
            new MethodTypeInfo("moveToFirst", 5, 0),
            new MethodTypeInfo("moveRelative", 6, 0),
            new MethodTypeInfo("moveToLast", 7, 0) };

    /**
     * Identifies this interface. The last four arguments are shared with the sibling data
     * interfaces, so only the first value distinguishes it.
     */
    public static Uik UIK = new Uik(-500690924, (short)13270, (short)4561,
            -1430388576, 614290832);
}
