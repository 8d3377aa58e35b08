package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * provides access to columns.
 *
 * <p> A text frame does not necessarily have columns. That depends on the
 * implementation of the service.</p>
 */
public interface XTextColumns extends com.sun.star.uno.XInterface
{
    // methods
    /**
     * returns the reference value, i.e. the sum of the values of all
     * TextColumn's.
     */
    public int getReferenceValue() throws com.sun.star.uno.RuntimeException;
    /**
     * returns the number of columns.
     */
    public short getColumnCount() throws com.sun.star.uno.RuntimeException;
    /**
     * sets the number of columns.
     */
    public void setColumnCount(short nCount) throws com.sun.star.uno.RuntimeException;
    /**
     * returns all columns.
     */
    public TextColumn[] getColumns() throws com.sun.star.uno.RuntimeException;
    /**
     * sets all columns.
     */
    public void setColumns(TextColumn[] aColumns) throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690425 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Method indices 0 to 4 follow the declaration order above, so adding or reordering a method
     * means renumbering these entries. Neither setColumnCount nor setColumns has a parameter
     * entry.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "getReferenceValue", 0, (short)0x20),
        new MethodTypeInfo( "getColumnCount", 1, (short)0x20),
        new MethodTypeInfo( "setColumnCount", 2, (short)0x00),
        new MethodTypeInfo( "getColumns", 3, (short)0x00),
        new MethodTypeInfo( "setColumns", 4, (short)0x00)
    };
    /**
     * Always null here, so any reader of this field gets no runtime data for XTextColumns.
     */
    public static final Object UNORUNTIMEDATA = null;
}; // XTextColumns

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
