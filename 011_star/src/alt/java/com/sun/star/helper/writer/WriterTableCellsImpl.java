/*
 * Wraps a rectangular block of cells in a text table as a scriptable cells collection, stored as
 * zero-based first and last column/row indices. A public constructor first runs the private one,
 * which checks the table and records whether the parent is a row, a column or anything else. It
 * then builds the property set and parses a range into the index arrays. Every later call (cell
 * lookup, counting, width, height rule, merge, borders, the UNO range) reads those two arrays, and
 * the parent type decides how a flat cell index maps to a cell name.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertyChangeListener;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.beans.XVetoableChangeListener;
import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetImplementation;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.table.XCellRange;
import com.sun.star.text.XTextTable;
import com.sun.star.text.XTextTableCursor;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;

import java.util.Arrays;

/** An impl class for the writer cells object.
 */
public class WriterTableCellsImpl extends HelperInterfaceAdaptor implements XWriterTableCells, XPropertySet, XUnoAccess {
    
    /**
     * Service name handed to the base adaptor by the private constructor.
     */
    protected static final String         __serviceName = "com.sun.star.helper.writer.Cells";
    
    /**
     * Parent kinds stored in PARENT_TYPE; they select the mapping used in getCellNameByIndex and
     * the range handling in setCellIndicesForRange.
     */
    private static final int            ROW_PARENT = 0;
    private static final int            COLUMN_PARENT = 1;
    private static final int            RANGE_PARENT = 2;
    
    /**
     * Slots within iFirstCellIndex and iLastCellIndex: slot 0 holds the column index and slot 1
     * the row index, both zero-based.
     */
    private static final int            ROW = 1;
    private static final int            COLUMN = 0;
    
    /**
     * Set exactly once in the private constructor from the runtime class of the parent; any parent
     * that is neither a row nor a column becomes RANGE_PARENT.
     */
    private final int                   PARENT_TYPE;                
    
    private XTextTable                  xTable;
    private TableImpl                   aWriterTable;
    /**
     * Top-left corner of the block after setCellIndicesForRange has sorted and bounds-checked it;
     * Merge keeps this corner and collapses the bottom-right corner onto it.
     */
    private int[]                         iFirstCellIndex;                // columnt/row
    private int[]                         iLastCellIndex;             // columnt/row
    
    /**
     * Created in setPropertySet before the range is parsed; the XPropertySet methods delegate to
     * it.
     */
    private PropertySetImplementation   propSet;
    
    /** Constructs a WriterTableCellsImpl.
     * @param parent The parent for this cell range (WriterTableRowImpl or WriterTableColumnImp).
     * @param wrapper The table containing the cells.
     * @param row The index of the row.
     * @param column The index of the column.
     * @throws BasicErrorException 
     * @see com.sun.star.helper.writer.XWriterTableCells
     */
    public WriterTableCellsImpl(
    HelperInterfaceAdaptor parent, 
    TableImpl wrapper,
    int row, 
    int column) throws BasicErrorException {
        
        // Runs the table checks and parent classification first, because setCellIndicesForRange
        // needs PARENT_TYPE and aWriterTable.
        this(parent, wrapper);
        
        StringBuffer  range = new StringBuffer();
        // The block always starts at A1 and ends at the letters for the zero-based column followed
        // by the one-based row. For row 2 it ends in "3", so the block covers rows 1 to 3 before
        // any row or column parent overrides part of it.
        range.append("A1:").append(TableImpl.getStringForNumber(column)).append(row + 1);
        
        // A malformed or out-of-range block is reported through DebugHelper.exception instead of
        // being thrown as IllegalArgumentException, so the object can exist with its index arrays
        // still all zero.
        try {
            setPropertySet(); 
            setCellIndicesForRange(parent, range.toString());
        } catch (IllegalArgumentException iae) { DebugHelper.exception(iae); }
        
    }   // end public WriterTableCellsImpl(parent, wrapper, row, column)
    
    /** Constructs a WriterTableCellsImpl.
     * @param parent The parent for this cell range (WriterTableRowImpl or WriterTableColumnImp).
     * @param wrapper The table containing the cells.
     * @param cellRange The range of multiple cells.
     * @throws BasicErrorException 
     * @see com.sun.star.helper.writer.XWriterTableCells
     */
    public WriterTableCellsImpl(
    HelperInterfaceAdaptor parent, 
    TableImpl wrapper, 
    String cellRange) throws BasicErrorException {
        
        this(parent, wrapper);
        
        try {
            setPropertySet();
            setCellIndicesForRange(parent, cellRange);
        } catch (IllegalArgumentException iae) { DebugHelper.exception(iae); }
        
    }   // end public WriterTableCellsImpl(parent, wrapper, cellRange)
    
    /** Private constructor only to set the parent type and the calling table.
     */    
    private WriterTableCellsImpl( 
    HelperInterfaceAdaptor parent, 
    TableImpl wrapper) throws BasicErrorException {
        
        // Both public constructors run this first, so the table fields and PARENT_TYPE are set
        // before any range is parsed.
        super(__serviceName, parent);
        
        // A missing wrapper or a wrapper without an underlying table is reported as Basic error
        // 51.
        if (wrapper == null) {
            DebugHelper.exception(51, 
            "Cannot construct cells object with these parameters." );
        }
        
        xTable = wrapper.getWrappedTable();
        if (xTable == null) {
            DebugHelper.exception(51, 
            "Cannot construct cells object with these parameters." );
        }
        aWriterTable = wrapper;
        
        iFirstCellIndex = new int[2];
        iLastCellIndex = new int[2];
        
        // Starts one below every valid kind; every branch below overwrites it, so the final field
        // is always one of the three kinds.
        int  nParentType = ROW_PARENT - 1;
        if (parent instanceof WriterTableRowImpl)  {
            nParentType = ROW_PARENT;
        } else if (parent instanceof WriterTableColumnImpl)  {
            nParentType = COLUMN_PARENT;
        } else {
            nParentType = RANGE_PARENT;
        }
        PARENT_TYPE = nParentType;
        
    }   // end private WriterTableCellsImpl()    


/** Methods of the XWriterTableCells interface.
 */  
    
    /** Returns the table cell with the given index
     * @param index The 1-based index of the cell.
     * @throws com.sun.star.lang.IndexOutOfBoundsException 
     * @throws BasicErrorException 
     * @return The cell at this index.
     */
    public XWriterTableCell Item(Object index) throws IndexOutOfBoundsException, BasicErrorException {
        // A null index leaves this at 0, so Item(null) returns the first cell.
        int iIndex = 0;
        // convert index
        if (index != null) {
            try {
                iIndex = WriterUtilities.getIntFromObject(index);
                // Converts the one-based script index to the zero-based flat index used by
                // getCellNameByIndex; Item(1) maps to 0.
                iIndex--;       // index starts with 1
            } catch (IllegalArgumentException iae) {
                // A value that cannot become an int is reported as out of bounds, not as a bad
                // argument.
                throw new IndexOutOfBoundsException(iae.getMessage());
            }
        }
        
        // Checks against the block size: with a 3x2 block, valid script indices are 1 to 6.
        if (iIndex < 0 || iIndex >= getCellCount()) {
            throw new IndexOutOfBoundsException( "Cannot construct an object with this index." );
        }
        
        return getTableCell(iIndex);
    }   // end public Item()
    
    /**
     * Only the width is applied; the vertical alignment argument is not used.
     */
    public void SetWidth(Object width, Object vertAlignment) throws BasicErrorException {
        // the second parameter is ignored
        setWidth(width);
    }
    
    public Object getWidth() throws BasicErrorException {
        Object aWidth = null;
        // Reads the width of the first column of the block only; Columns().Item is one-based, so
        // the zero-based column index is incremented.
        Object aColumn = aWriterTable.Columns().Item(new Integer(iFirstCellIndex[ COLUMN ] + 1));
        aWidth = (Integer) ((WriterTableColumnImpl)aColumn).getWidth();
        if (aWidth == null) {
            DebugHelper.exception(51, "Width");
        }
        
        return aWidth;
    }
    
    public void setWidth(Object aWidth) throws BasicErrorException {
        // Columns can only be resized completely, not partly
        XIndexAccess aRows = xTable.getRows();
        // Widths apply to whole table columns, so the block must span as many rows as the table
        // has. For example, rows 0 to 1 in a three-row table gives 2, not 3, and raises Basic
        // error 425.
        if (aRows.getCount() != (iLastCellIndex[ ROW ] - iFirstCellIndex[ ROW ] + 1)) {
            DebugHelper.writeInfo("Cannot support setCellWidth for incomplete columns.");
            DebugHelper.exception(425, "");
        }
        
        Object aColumn = null;
        int nColumnCount = iLastCellIndex[ COLUMN ] - iFirstCellIndex[ COLUMN] + 1;
        // Loops i from 1, so first column + i walks the one-based column numbers from the first to
        // the last column of the block.
        for (int i = 1; i <= nColumnCount; i++) {
            aColumn = aWriterTable.Columns().Item(new Integer(iFirstCellIndex[ COLUMN ] + i));
            ((WriterTableColumnImpl)aColumn).setWidth(aWidth);
        }
    }
    
    public void Merge() throws BasicErrorException {
        // Builds cell names from the zero-based indices: the letters come from the column index
        // and the row number is the row index plus one.
        StringBuffer  buf = new StringBuffer();
        // build first cell 
        buf.append(TableImpl.getStringForNumber(iFirstCellIndex[ COLUMN ])).append(iFirstCellIndex[ ROW ] + 1);
        // and last cell names
        StringBuffer  buf1 = new StringBuffer();
        buf1.append(TableImpl.getStringForNumber(iLastCellIndex[ COLUMN ])).append(iLastCellIndex[ ROW ] + 1);
        // The cursor is created on the top-left cell, and passing true to gotoCellByName extends
        // the selection to the bottom-right cell before the merge.
        XTextTableCursor xCursor = xTable.createCursorByCellName(buf.toString());
        xCursor.gotoCellByName(buf1.toString(), true);
        xCursor.mergeRange();
        // After merging only one cell remains, so the block shrinks to its top-left corner and
        // Count() returns 1 afterwards.
        iLastCellIndex[ ROW ] = iFirstCellIndex[ ROW ];
        iLastCellIndex[ COLUMN ] = iFirstCellIndex[ COLUMN ];
    }   // end public Merge()
    
    public Object getHeightRule() throws BasicErrorException  {
        Object aRow = null;
        Object aRet = null;
        boolean bAutoHeight = false;
        // Result code defaults to 2 and becomes 0 only when the row reports automatic height.
        int iRet = 2;
        // Only the first row of the block is read, even when the block spans several rows.
        int nRowIndex = iFirstCellIndex[ ROW ];

        try {
            // Row access on the table rows is zero-based, so the stored index is used unchanged.
            aRow = xTable.getRows().getByIndex(nRowIndex);
            XPropertySet xProps = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, aRow);
            aRet = xProps.getPropertyValue("IsAutoHeight");
            bAutoHeight = AnyConverter.toBoolean( aRet );
            // automatic height maps to 0, anything else to 2
            if (bAutoHeight) {
                iRet = 0;
            }
        } catch (UnknownPropertyException ue) {
            DebugHelper.exception(ue);
        } catch (WrappedTargetException te) {
            DebugHelper.exception(te);
        } catch (IllegalArgumentException ie) {
            DebugHelper.exception(ie);
        } catch (IndexOutOfBoundsException ie) {
            DebugHelper.exception(ie);
        }
        
        return new Integer(iRet);
    }   // end public  getHeightRule()    
    
    public void setHeightRule(Object rule) throws BasicErrorException  {
        // only the automatic height flag of the row can be set
        try {
            // Rule 1 is rejected as Basic error 73. Rule 0 turns automatic height on, and any
            // other value turns it off.
            int  nRule = NumericalHelper.toInt(rule);
            if (nRule == 1) {
                DebugHelper.exception(73, "This value is not supported in StarOffice.");
            }
            boolean  bSetTo = false;
            if (nRule == 0) {
                bSetTo = true;
            }
            
            // As with getHeightRule, only the first row of the block is changed.
            int nRowIndex = iFirstCellIndex[ ROW ];
            Object aRow = null;
            
            aRow = xTable.getRows().getByIndex(nRowIndex);
            XPropertySet xProps = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, aRow);
            xProps.setPropertyValue( "IsAutoHeight", new Boolean( bSetTo ) );
        } catch (UnknownPropertyException ue) {
            DebugHelper.exception(ue);
        } catch (PropertyVetoException pe) {
            DebugHelper.exception(pe);
        } catch (WrappedTargetException te) {
            DebugHelper.exception(te);
        } catch (IllegalArgumentException ie) {
            DebugHelper.exception(ie);
        } catch (IndexOutOfBoundsException ie) {
            DebugHelper.exception(ie);
        }
        
    }   // end public  setHeightRule()        
    
    public int Count() throws BasicErrorException {
        return getCellCount();
    }

    public XBorders Borders() throws BasicErrorException {
        // Sizes the array as [columns][rows] to match the layout BordersImpl receives.
        int nRows = iLastCellIndex[ ROW ] - iFirstCellIndex[ ROW ] + 1;
        int nCols = iLastCellIndex[ COLUMN ] - iFirstCellIndex[ COLUMN ] + 1;
        XCell[][] xCellsInRange = new XCell[nCols][nRows];
        
        try {
            for (int i = 0; i < nRows; i++) {
                for (int j = 0; j < nCols; j++) {
                    // Fills row by row, passing flat index i*nCols+j to getCellNameByIndex, whose
                    // meaning of that index depends on PARENT_TYPE. In a 3x2 range block, i=1 and
                    // j=2 give index 5, the bottom-right cell.
                    xCellsInRange[j][i] = xTable.getCellByName( getCellNameByIndex(i * nCols + j) );
                    // A null cell is reported as Basic error 51.
                    if (xCellsInRange[j][i] == null) {
                        // not wellformed?!
                        DebugHelper.exception(51, "Cannot get a cell from table.");
                    }
                }
            }
        } catch (IndexOutOfBoundsException iae) { 
            DebugHelper.exception(iae); 
        }
        
        return new BordersImpl(aWriterTable, xCellsInRange);
    }

    /**
     * Builds a fresh cell wrapper by name on each call; if the index is rejected, the error is
     * reported and null is returned.
     */
    protected XWriterTableCell getTableCell(int iIndex) throws BasicErrorException {
        // get cell name based on the parent
        WriterTableCellImpl cell = null;

        try {
            String  aCellName = getCellNameByIndex(iIndex);
            cell = new WriterTableCellImpl(aWriterTable, aCellName);
        } catch (IndexOutOfBoundsException iae) {
            DebugHelper.exception(iae);
        }
        
        return cell;
    }   // end protected getTableCell(iIndex)
    
    /**
     * Hands the zero-based first and last row of the block to the rows collection.
     */
    protected XWriterTableRows getRows() throws BasicErrorException {
        return new WriterTableRowsImpl( 
            aWriterTable, xTable, 
            iFirstCellIndex[ ROW ] , iLastCellIndex[ ROW ] );
    }
    
    /**
     * Hands the zero-based first and last column of the block to the columns collection.
     */
    protected XWriterTableColumns getColumns() throws BasicErrorException {
        return new WriterTableColumnsImpl( 
            aWriterTable, xTable, 
            iFirstCellIndex[ COLUMN ] , iLastCellIndex[ COLUMN ] );        
    }
    
    /**
     * Turns a zero-based flat index into a cell name such as the column letters plus a one-based
     * row number.
     */
    private String getCellNameByIndex(int iIndex) throws IndexOutOfBoundsException {
        StringBuffer  aCellName = new StringBuffer();
        switch (PARENT_TYPE) {
            // For a row parent the index is an absolute column number within the single row,
            // limited by the last column of the block.
            case ROW_PARENT: {
                if ( iIndex < 0 ||  iIndex > iLastCellIndex[ COLUMN ]) {
                    throw new IndexOutOfBoundsException( "Cannot get a cell with this index." );
                }
                aCellName.append( TableImpl.getStringForNumber(iIndex) );
                aCellName.append( iFirstCellIndex[ ROW ]+1 );
            }
            break;
            // For a column parent the index is an absolute row number within the single column,
            // limited by the last row of the block.
            case COLUMN_PARENT: {
                if ( iIndex < 0 || iIndex > iLastCellIndex[ ROW ] ) {
                    throw new IndexOutOfBoundsException( "Cannot get a cell with this index." );
                }
                aCellName.append( TableImpl.getStringForNumber(iFirstCellIndex[ COLUMN ]) );
                aCellName.append( iIndex+1 );
            }
            break;
            // For any other parent the index runs row-major through the block. Example: first
            // column 1, first row 1, last column 3, so the width is 3. Index 4 gives column offset
            // 4 % 3 = 1 and row offset 4 / 3 = 1, which yields the letters for column 2 and row
            // number 3.
            case RANGE_PARENT: {
                    if ( iIndex < 0 || iIndex >= getCellCount() ) {
                        throw new IndexOutOfBoundsException( "Cannot get a cell with this index." );
                    }
                    int nOffsetCol = (iIndex % (iLastCellIndex[ COLUMN ] - iFirstCellIndex[ COLUMN ] + 1));
                    int nOffsetRow = (iIndex / (iLastCellIndex[ COLUMN ] - iFirstCellIndex[ COLUMN ] + 1));
                    aCellName.append( TableImpl.getStringForNumber(iFirstCellIndex[ COLUMN ] + nOffsetCol) );
                    aCellName.append( iFirstCellIndex[ ROW ]+1 + nOffsetRow );
                }
            break;
            default: {
                  throw new IndexOutOfBoundsException( "Cannot get a cell with this index." );
            }
        }
        
        return aCellName.toString();
    }

    /**
     * Width times height of the inclusive block; columns 1 to 3 and rows 1 to 2 give 3 * 2 = 6.
     */
    private int getCellCount() {
        return (iLastCellIndex[COLUMN] - iFirstCellIndex[COLUMN] + 1) *
            (iLastCellIndex[ROW] - iFirstCellIndex[ROW] + 1);    
    }
    
    /**
     * Resolves the block from the parent and an optional range string, then stores it only if it
     * fits the table; on any failure the index arrays are left unchanged.
     */
    private void setCellIndicesForRange( Object parent, String aCellRange) 
    throws IllegalArgumentException, BasicErrorException {
        
        int [] iStartEndRow = { 0, 0 };
        int [] iStartEndCol = { 0, 0 };
        // Inclusive upper bounds used by the final range check.
        int nLastRowIndex = aWriterTable.Rows().Count() - 1;
        int nLastColumnIndex = aWriterTable.Columns().Count() - 1;
        
        // Without a range string, a row parent gets its entire row and a column parent its entire
        // column; a plain range parent cannot work without one.
        if (aCellRange == null) {
            switch (PARENT_TYPE) {
                case ROW_PARENT: {
                    // getRowIndex is one-based here, so one is subtracted to get the stored
                    // zero-based row.
                    iStartEndRow[0] = ((WriterTableRowImpl)parent).getRowIndex() - 1;
                    iStartEndRow[1] = iStartEndRow[0];
                    iStartEndCol[0] = 0;
                    iStartEndCol[1] = aWriterTable.Columns().Count() - 1;
                }
                break;
                case COLUMN_PARENT: {
                    // The COLUMN constant is 0, so this writes the start slot of the column pair.
                    iStartEndCol[ COLUMN ] = ((WriterTableColumnImpl)parent).getColumnIndex() - 1;
                    iStartEndCol[1] = iStartEndCol[ COLUMN ];
                    iStartEndRow[0] = 0;
                    iStartEndRow[1] = aWriterTable.Rows().Count() - 1;
                }
                break;
                default: {
                    // anything else not allowed
                    throw new IllegalArgumentException("Cannot construct cells object with these parameters.");
                }
            }
        } else {
            // use aCellRange
            String [] aStartEndCell = TableImpl.getStartEndCellFromRange( aCellRange );
            // check for success
            if (aStartEndCell[ 0 ].equals( "" ) || aStartEndCell[ 1 ].equals( "" )) {
                throw new IllegalArgumentException( "Cannot construct cells object with these parameters." );
            }
            // getNumberForString is used as one-based on the cell name, so one is subtracted.
            iStartEndCol[0] = TableImpl.getNumberForString(aStartEndCell[ 0 ]) - 1;
            iStartEndCol[1] = TableImpl.getNumberForString(aStartEndCell[ 1 ]) - 1;
            // the row number follows the column letters
            iStartEndRow[0] = (new Integer( aStartEndCell[ 0 ].replaceFirst("^[A-Za-z]+", "") )).intValue() - 1;
            iStartEndRow[1] = (new Integer( aStartEndCell[ 1 ].replaceFirst("^[A-Za-z]+", "") )).intValue() - 1;
            // when a certainRow/Column is selected - overide data
            if (PARENT_TYPE == ROW_PARENT) {
                iStartEndRow[0] = ((WriterTableRowImpl)parent).getRowIndex() - 1;
                iStartEndRow[1] = iStartEndRow[0];
            } else if (PARENT_TYPE == COLUMN_PARENT) {
                iStartEndCol[ COLUMN ] = ((WriterTableColumnImpl)parent).getColumnIndex() - 1;
                iStartEndCol[1] = iStartEndCol[ COLUMN ];
            } else if (PARENT_TYPE == RANGE_PARENT) {
            } else {
                // anything else not allowed
                throw new IllegalArgumentException("Cannot construct cells object with these parameters.");
            }
        }
        // Sorting each pair accepts reversed ranges, so "C3:A1" gives the same block as "A1:C3".
        Arrays.sort(iStartEndCol);
        Arrays.sort(iStartEndRow);
        // Rejects blocks that start before the first row or column or end past the last existing
        // one.
        if (iStartEndCol[ 0 ] < 0 
         || iStartEndCol[ 1 ] > nLastColumnIndex
         || iStartEndRow[ 0 ] < 0
         || iStartEndRow[ 1 ] > nLastRowIndex ) {
            throw new IllegalArgumentException("Cannot construct cells object with these parameters.");
        }
        
        iFirstCellIndex[ COLUMN ] = iStartEndCol[ 0 ];
        iFirstCellIndex[ ROW ] = iStartEndRow[ 0 ];
        iLastCellIndex[ COLUMN ] = iStartEndCol[ 1 ];
        iLastCellIndex[ ROW ] = iStartEndRow[ 1 ];
    }   // end private setCellIndicesForRange()
    
    /**
     * Declares two long-typed properties, Width and HeightRule, and passes this object to the
     * property helper.
     */
    private void setPropertySet() throws IllegalArgumentException {
        final Property[] properties = new Property[] {
            new Property("Width", -1, Type.LONG, (short)0), 
            new Property("HeightRule", -1, Type.LONG, (short)0)
        };
        
        propSet = new PropertySetImplementation( properties, this );
    }   // end private setPropertySet()
    
    
/** Methods of the com.sun.star.beans.XPropertySet interface.
 */
    
    public void addPropertyChangeListener(String propertyName, XPropertyChangeListener propertyChangeListener) 
        throws UnknownPropertyException, WrappedTargetException {
            propSet.addPropertyChangeListener(propertyName, propertyChangeListener);
    }   // end public addPropertyChangeListener()    

    public void addVetoableChangeListener(String propertyName, XVetoableChangeListener vetoableChangeListener) 
        throws UnknownPropertyException, WrappedTargetException {
            propSet.addVetoableChangeListener(propertyName, vetoableChangeListener);
    }   // end public addVetoableChangeListener()    

    public XPropertySetInfo getPropertySetInfo() {
        return propSet.getPropertySetInfo();
    }   // end public getPropertySetInfo()        
    
    public Object getPropertyValue(String propertyName) 
        throws UnknownPropertyException, WrappedTargetException {
        return propSet.getPropertyValue(propertyName);
    }   // end public getPropertyValue()            

    public void removePropertyChangeListener(String propertyName, XPropertyChangeListener propertyChangeListener) 
        throws UnknownPropertyException, WrappedTargetException {
            propSet.removePropertyChangeListener(propertyName, propertyChangeListener);
    }   // end public removePropertyChangeListener()        
    
    public void removeVetoableChangeListener(String propertyName, XVetoableChangeListener vetoableChangeListener) 
        throws UnknownPropertyException, WrappedTargetException {
            propSet.removeVetoableChangeListener(propertyName, vetoableChangeListener);
    }   // end public removeVetoableChangeListener()            

    public void setPropertyValue(String propertyName, Object value) 
        throws UnknownPropertyException, PropertyVetoException, IllegalArgumentException, WrappedTargetException {
            propSet.setPropertyValue(propertyName, value);
    }   // end public setPropertyValue()            
    
    
/** Methods of the com.sun.star.helper.common.XUnoAccess interface.
 */
    
    public Object getUnoObject() throws BasicErrorException {
        XCellRange  xRange = null;
        try {
            // Gets the table as a cell range and narrows it to the block; getCellRangeByPosition
            // takes the left, top, right and bottom positions, all zero-based.
            xRange = (XCellRange)OptionalParamUtility.getObject(XCellRange.class, xTable);
            xRange = xRange.getCellRangeByPosition(iFirstCellIndex[ COLUMN ], iFirstCellIndex[ ROW ], iLastCellIndex[ COLUMN ], iLastCellIndex[ ROW ]);
        } catch (IllegalArgumentException iae) {
            // On failure the error is reported and null is returned.
            DebugHelper.exception(iae);
        } catch (IndexOutOfBoundsException iae) {
            DebugHelper.exception(iae);
        }
        
        return xRange;
    }
    
}   // end public class WriterTableCellsImpl extends HelperInterfaceAdaptor
