package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * a text range that can be moved, expanded and collapsed within a text.
 */
public interface XTextCursor extends com.sun.star.text.XTextRange
{
    // methods
    /**
     * collapses the cursor to its start position.
     */
    public void collapseToStart() throws com.sun.star.uno.RuntimeException;
    /**
     * collapses the cursor to its end position.
     */
    public void collapseToEnd() throws com.sun.star.uno.RuntimeException;
    /**
     * returns TRUE if the cursor is collapsed.
     * 
     * <p> A cursor is collapsed if it has equal start and end position.</p>
     */
    public boolean isCollapsed() throws com.sun.star.uno.RuntimeException;
    /**
     * @param nCount defines the number of positions the cursor should
     * move.
     * @param bExpand defines whether the cursor should expand while
     * it is moved to the left.
     * @return TRUE if the cursor could be moved to the
     * left.
     */
    public boolean goLeft(short nCount, boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * @param nCount defines the number of positions the cursor should
     * move.
     * @param bExpand defines whether the cursor should expand while
     * it is moved right.
     * @return TRUE if the cursor could be moved right.
     */
    public boolean goRight(short nCount, boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * moves the cursor to the start position of the text.
     * 
     * @param bExpand defines whether the cursor should expand while
     * it is moved to the start.
     */
    public void gotoStart(boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * moves the cursor to the end position of the text.
     * 
     * @param bExpand defines whether the cursor should expand while
     * it is moved.
     */
    public void gotoEnd(boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * moves the cursor to a range.
     */
    public void gotoRange(com.sun.star.text.XTextRange xRange, boolean bExpand) throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690368 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Indices 0 to 7 follow the declaration order above. Only gotoRange has a parameter entry, for
     * xRange at position 0. Its bExpand at position 1 has none, and neither do the goLeft and
     * goRight arguments. Because nCount is a short, one goLeft or goRight call moves at most 32767
     * positions; a longer move needs several calls.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "collapseToStart", 0, (short)0x10),
        new MethodTypeInfo( "collapseToEnd", 1, (short)0x10),
        new MethodTypeInfo( "isCollapsed", 2, (short)0x00),
        new MethodTypeInfo( "goLeft", 3, (short)0x00),
        new MethodTypeInfo( "goRight", 4, (short)0x00),
        new MethodTypeInfo( "gotoStart", 5, (short)0x00),
        new MethodTypeInfo( "gotoEnd", 6, (short)0x00),
        new MethodTypeInfo( "gotoRange", 7, (short)0x00),
            new ParameterTypeInfo( "xRange", "gotoRange", 0, (short)0x80)
    };
    /**
     * This constant is null, so readers must expect no runtime data for this interface.
     */
    public static final Object UNORUNTIMEDATA = null;
}; // XTextCursor

/**
 * This lone semicolon is an empty declaration that Java accepts; deleting it changes nothing.
 */
;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
