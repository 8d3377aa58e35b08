package com.sun.star.data;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
 * allows moving to a specified record of the underlying result set.
 */
public interface XDatabaseBookmarkCursor extends XInterface {
    /**
     * returns a bookmark for identifying the current cursor position afterwards.
     * @return
     *   the bookmark for a later moveToBookmark call.
     * @throws com.sun.star.uno.RuntimeException
     */
    Object getBookmark() throws com.sun.star.uno.RuntimeException;

    /**
     * moves to a record identified by a bookmark returned by a previous getBookmark call.
     * @param Bookmark
     *   the bookmark returned by a previous call to getBookmark.
     * @return
     *   whether the cursor was moved.
     * @throws DatabaseException
     * @throws com.sun.star.lang.IllegalArgumentException
     * @throws com.sun.star.uno.RuntimeException
     */
    boolean moveToBookmark(Object Bookmark) throws DatabaseException,
        com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.RuntimeException;

    public static Object UNORUNTIMEDATA = null;

    /**
     * The parameter entry ties itself to moveToBookmark by name string and to its first argument
     * by index 0. Its name "aBookmark" is a plain string and is not checked against the Java
     * parameter Bookmark.
     */
    public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
            new MethodTypeInfo("getBookmark", 0, 96),
            new MethodTypeInfo("moveToBookmark", 1, 0),
            new ParameterTypeInfo("aBookmark", "moveToBookmark", 0,
                                  64) };

    /**
     * The first value sets this interface apart; the remaining four are shared with the sibling
     * data interfaces.
     */
    public static Uik UIK = new Uik(-500690922, (short)13270, (short)4561,
            -1430388576, 614290832);
}
