package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * provides a cursor that can be used to navigate and make selections in
 * a text document word by word.
 */
public interface XWordCursor extends com.sun.star.text.XTextCursor
{
    // methods
    /**
     * returns TRUE if the cursor is located at the beginning of a word.
     */
    public boolean isStartOfWord() throws com.sun.star.uno.RuntimeException;
    /**
     * returns TRUE if the cursor is located at the end of a word.
     */
    public boolean isEndOfWord() throws com.sun.star.uno.RuntimeException;
    /**
     * @param bExpand defines whether the cursor should expand when it is
     * moved to the next word.
     */
    public boolean gotoNextWord(boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * @param bExpand defines whether the cursor should expand when it is
     * moved to the previous word.
     */
    public boolean gotoPreviousWord(boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * moves the cursor to the end of the current word or to the end of the next word.
     * @param bExpand defines whether the cursor should expand when it is
     * moved to the end of a word.
     */
    public boolean gotoEndOfWord(boolean bExpand) throws com.sun.star.uno.RuntimeException;
    /**
     * moves the cursor to the beginning of the current word
     * or to the beginning of the previous word.
     *
     * @param bExpand defines whether the cursor should expand
     * when it is moved to the beginning of a word.
     */
    public boolean gotoStartOfWord(boolean bExpand) throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690365 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Indices 0 to 5 follow the declaration order above and restart at 0 rather than continuing
     * after the XTextCursor indices 0 to 7. None of the four goto methods has an entry for its
     * bExpand parameter. Each entry carries both a method name and an index, so reordering
     * declarations means renumbering here.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "isStartOfWord", 0, (short)0x00),
        new MethodTypeInfo( "isEndOfWord", 1, (short)0x00),
        new MethodTypeInfo( "gotoNextWord", 2, (short)0x00),
        new MethodTypeInfo( "gotoPreviousWord", 3, (short)0x00),
        new MethodTypeInfo( "gotoEndOfWord", 4, (short)0x00),
        new MethodTypeInfo( "gotoStartOfWord", 5, (short)0x00)
    };
    /**
     * Null, so there is no runtime data for this type.
     */
    public static final Object UNORUNTIMEDATA = null;
}; // XWordCursor

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
