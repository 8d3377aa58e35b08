package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * provides a cursor that can be used to navigate in and select text table
 * cells.
 */
public interface XTextTableCursor extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * returns the range name of the cell where the cursor is located.
     */
    public String getRangeName() throws com.sun.star.uno.RuntimeException;
    /**
     * moves the cursor to the named cell.
     *
     * @param aCellName is the range name of the cell to move to.
     * @param bExpand if TRUE then the current selection will be expanded.
     *
     * @return TRUE if the cell is found.
     */
    public boolean gotoCellByName(String aCellName, boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * @param nCount defines the number of cells the cursor
     * should move.
     * @param bExpand defines whether the cursor should expand while it is
     * moved to the left.
     * @return TRUE if the cursor could be moved to the left.
     */
    public boolean goLeft(short nCount, boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * @param nCount defines the number of cells the cursor
     * should move.
     * @param bExpand defines whether the cursor should expand while it is
     * moved to the right.
     * @return TRUE if the cursor could be moved to the right.
     */
    public boolean goRight(short nCount, boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * @param nCount defines the number of cells the cursor
     * should move.
     * @param bExpand defines whether the cursor should expand when it is
     * moved up.
     * @return TRUE if the cursor could be moved up.
     */
    public boolean goUp(short nCount, boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * @param nCount defines the number of cells the cursor
     * should move.
     * @param bExpand defines whether the cursor should expand while it is
     * moved down.
     * @return TRUE if the cursor could be moved down.
     */
    public boolean goDown(short nCount, boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * moves the cursor to the top-left cell of the text table.
     * @param bExpand defines whether the cursor should expand when it is
     * moved to the start of the table.
     */
    public void gotoStart(boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * moves the cursor to the bottom-right cell of the text table.
     * @param bExpand defines whether the cursor should expand when it is
     * moved to the end of the table.
     */
    public void gotoEnd(boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * merge the selected range of cells into one cell.
     * @return TRUE if the cells could be merged.
     */
    public boolean mergeRange() throws com.sun.star.uno.RuntimeException;
    /**
     * splits the selected range of cells.
     *
     * @param nCount is the number of columns/rows to divide the selected range of cells.
     * @param bHorizontal defines if the selected cell(s) have to
     * be divided in rows(TRUE) or in columns(FALSE).
     * @return TRUE if the cells could be split.
     */
    public boolean splitRange(short nCount, boolean bHorizontal) throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690412 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Indices 0 to 9 follow the declaration order above, so inserting a method before splitRange
     * shifts every later index. No parameter has an entry here, including aCellName and every
     * bExpand. The four go methods and splitRange take nCount as a short, so one call covers at
     * most 32767 cells or divisions. XTextTableCursor extends only XInterface, so unlike
     * XTextCursor it inherits no range methods.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getRangeName", 0, (short)0x20),
        new MethodTypeInfo( "gotoCellByName", 1, (short)0x00),
        new MethodTypeInfo( "goLeft", 2, (short)0x00),
        new MethodTypeInfo( "goRight", 3, (short)0x00),
        new MethodTypeInfo( "goUp", 4, (short)0x00),
        new MethodTypeInfo( "goDown", 5, (short)0x00),
        new MethodTypeInfo( "gotoStart", 6, (short)0x00),
        new MethodTypeInfo( "gotoEnd", 7, (short)0x00),
        new MethodTypeInfo( "mergeRange", 8, (short)0x00),
        new MethodTypeInfo( "splitRange", 9, (short)0x00)
    };
    /**
     * Null, so no runtime data accompanies this type.
     */
    public static final Object UNORUNTIMEDATA = null;
}; // XTextTableCursor

/**
 * This is an empty declaration; Java accepts it and it has no effect on the interface.
 */
;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
