package com.sun.star.text;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

/**
 * This interface allows you to create or access a table
 * which can be inserted into a <CODE>Text</CODE> document.
 */
public interface XTextTable extends com.sun.star.text.XTextContent
{
    // methods
    /**
     * initializes a new text table with the specified number of rows and columns.
     */
    public void initialize(int nRows, int nColumns) throws com.sun.star.uno.RuntimeException;
    /**
     * returns the XTableRows interface for the rows in the table.
     */
    public com.sun.star.table.XTableRows getRows() throws com.sun.star.uno.RuntimeException;
    /**
     * returns the XTableColumns interface for the columns in the table.
     */
    public com.sun.star.table.XTableColumns getColumns() throws com.sun.star.uno.RuntimeException;
    /**
     * returns the cell with the given name.
     */
    public com.sun.star.table.XCell getCellByName(String aCellName) throws com.sun.star.uno.RuntimeException;
    /**
     * returns an Array of all cell names
     */
    public String[] getCellNames() throws com.sun.star.uno.RuntimeException;
    /**
     * creates a cursor which can walk around in the table and which can be used to select cells.
     *
     * @param aCellName an arbitrary cell to which the cursor should be initialized.
     */
    public com.sun.star.text.XTextTableCursor createCursorByCellName(String aCellName) throws com.sun.star.uno.RuntimeException;
    
    // types
    public static final Uik UIK = new Uik(-500690413 , (short)13270 , (short)4561 , -1430388576 , 614290832 );
    /**
     * Indices 0 to 5 follow declaration order and start again at 0, not after the inherited
     * XTextContent methods. None of the parameters has an entry: not nRows and nColumns of
     * initialize, nor aCellName of getCellByName or createCursorByCellName. The int counts of
     * initialize allow values up to 2147483647, unlike the short counts used by the cursor moves.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo( "initialize", 0, (short)0x00),
        new MethodTypeInfo( "getRows", 1, (short)0xa0),
        new MethodTypeInfo( "getColumns", 2, (short)0xa0),
        new MethodTypeInfo( "getCellByName", 3, (short)0x80),
        new MethodTypeInfo( "getCellNames", 4, (short)0x00),
        new MethodTypeInfo( "createCursorByCellName", 5, (short)0x80)
    };
    public static final Object UNORUNTIMEDATA = null;
}; // XTextTable

;


/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
