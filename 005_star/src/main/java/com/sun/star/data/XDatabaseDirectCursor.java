package com.sun.star.data;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * reports the position of the cursor and can move to positions by number.
 *
 * @see XDatabaseCursor
 */
public interface XDatabaseDirectCursor extends XInterface {
    /**
     * gives access to the current row number.
     * @return
     *   the current row number.
     * @throws com.sun.star.uno.RuntimeException
     */
    int getPosition() throws com.sun.star.uno.RuntimeException;

    /**
     * moves to the specified row position
     * @param Position
     *   the row number to move to.
     * @return
     *   whether the cursor has been positioned or not.
     * @throws DatabaseException
     * @throws com.sun.star.lang.IllegalArgumentException
     * @throws com.sun.star.uno.RuntimeException
     */
    boolean moveToPosition(int Position) throws DatabaseException,
        com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * getPosition is 0 and moveToPosition is 1, matching declaration order. There is no parameter
     * entry for the Position argument.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("getPosition", 0, 32),
            new MethodTypeInfo("moveToPosition", 1, 0) };

    /**
     * Only the first value differs from the sibling data interfaces.
     */
    public static Uik UIK = new Uik(-500690923, (short)13270, (short)4561,
            -1430388576, 614290832);
}
