package com.sun.star.helper.writer;

import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertyChangeListener;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.beans.XVetoableChangeListener;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetImplementation;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lang.NoSupportException;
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

public class WriterTableCellsImpl extends HelperInterfaceAdaptor
    implements XWriterTableCells, XPropertySet, XUnoAccess  {
    protected static final String __serviceName =
        "com.sun.star.helper.writer.Cells";

    // Specifies which is the parent object
    private static final int ROW_PARENT = 0;
    private static final int COLUMN_PARENT = 1;
    private static final int RANGE_PARENT = 2;

    // defines the 2 possible directions of the whole table
    private static final int ROW = 1;
    /**
     * ROW and COLUMN also serve as positions in the index arrays, which always hold {column, row}
     * in that order.
     */
    private static final int COLUMN = 0;

    // indicates whether the parent object is a row object or column object or something else
    private final int PARENT_TYPE;

    // the table which the cells of this object belong to
    private XTextTable xTable;
    private TableImpl aWriterTable;

    // describes the cell range, to which the cells object refers to:
    // e.g. the range A1:B4 is described by
    //   iFirstCellIndex { 0, 0 } and iLastCellIndex { 1, 3 }
    // and in Basic the user wrote
    //   Table1.Cells(A1:B4) or
    //   Table1.Rows(1).Cells(A1:B4) or
    //   Table1.Columns(2).Cells(A1:B4) or ...
    private int[] iFirstCellIndex;
    /**
     * Both arrays are zero-based; once setCellIndicesForRange has run, first is never greater than
     * last in either direction.
     */
    private int[] iLastCellIndex;

    private PropertySetImplementation propSet;

	//
	// constructors
	//

    public WriterTableCellsImpl(HelperInterfaceAdaptor parent, TableImpl  aWriterTable,
        int column, int row) throws IllegalArgumentException {
        this(parent, aWriterTable);

        // get a String representing the range from
        // this parameter is needed if the parent-object is a row (or column)
        StringBuffer aBuffer = new StringBuffer("A1");
        // The column goes through getStringForNumber as a zero-based index and the row is made
        // one-based, so column 1, row 3 gives "A1:B4", starting at the top-left cell.
        aBuffer.append(':').append(TableImpl.getStringForNumber(column));
        aBuffer.append(row + 1);

        setPropertySet();
        setCellIndicesForRange(parent, aBuffer.toString());
    }

	public WriterTableCellsImpl(HelperInterfaceAdaptor parent, TableImpl  aWriterTable,
        String rangeName) throws IllegalArgumentException {
        this(parent, aWriterTable);

        setPropertySet();
        setCellIndicesForRange(parent, rangeName);
    }

    private WriterTableCellsImpl(HelperInterfaceAdaptor parent, TableImpl  aWriterTable)
        throws IllegalArgumentException {

        super(__serviceName, parent);

        // check arguments
        if ( aWriterTable != null) {
            xTable = aWriterTable.getWrappedTable();
            if ( xTable != null) {
                this.aWriterTable = aWriterTable;

                iFirstCellIndex = new int[2];       // indices {COLUMN, ROW}
                iLastCellIndex = new int[2];

                // resolve parent
                int nParentType = -1;
                // Only the runtime class of parent decides the type; a null parent or any other
                // helper counts as a range parent.
                if (parent instanceof WriterTableRowImpl) {
                    nParentType = ROW_PARENT;
                }
                else if (parent instanceof WriterTableColumnImpl) {
                    nParentType = COLUMN_PARENT;
                }
                else {
                    nParentType = RANGE_PARENT;
                }
                PARENT_TYPE = nParentType;
            }
            else {
                throw new IllegalArgumentException("Cannot construct cells object with these parameters.");
            }
        }
        else {
            throw new IllegalArgumentException("Cannot construct cells object with these parameters.");
        }
    }

    // Item(), Count() belong to each collection
    // zIndex - 1st element has index 1
    public XWriterTableCell Item (Object zIndex)
        throws IndexOutOfBoundsException {
        // A null index keeps the value 0, i.e. the first cell.
        int nIndex = 0;
        if (zIndex != null) {
            try {
                nIndex = WriterUtilities.getIntFromObject(zIndex) - 1;
            }
            catch (IllegalArgumentException ie) {
                // A conversion failure is reported as an index error, so callers see a single
                // exception type.
                throw new IndexOutOfBoundsException(ie.getMessage());
            }
        }

        if (nIndex < 0 || nIndex >= getCellCount()) {
            throw new IndexOutOfBoundsException("Cannot construct an object with this index.");
        }

        // get the cell object
        return getTableCell(nIndex);
    }

	//
	// methods of XHelperInterface
	//
    public XHelperInterface getParent() {
		return getParentHelper();
	}
    //
    //
    // Methods of wrapper
    //
    //
    public void SetWidth(Object aWidth, Object aRule) throws BasicErrorException {
        // aRule is ignored; only the width is applied.
        setWidth(aWidth);
    }

    public Object getWidth() throws BasicErrorException {
        Integer aWidth = null;

        // Only the first column of the range is read; other columns in the range may have a
        // different width.
        try {
            // get a column in which this cells object is included
            WriterTableColumnImpl aTableColumn = (WriterTableColumnImpl) aWriterTable.Columns().Item(new Integer(iFirstCellIndex[COLUMN] +1));

            // use this width
            aWidth = (Integer) aTableColumn.getWidth();
        }
        catch (IndexOutOfBoundsException ie) {
            // should not happen since we are inside the table range with the referred column
            HelperUtilities.exception(ie);
        }

        // If the width is not up to date the transformation might have failed
        if (aWidth == null) {
            // Reached when the column lookup failed and the handler returned, or when the column
            // reported no width.
            DebugHelper.exception(51, "Width");
        }

        return aWidth;
    }

    public void setWidth(Object aWidth) throws BasicErrorException {

        // if the cells object does not refers to all rows in this table, we cannot do something useful
        if (xTable.getRows().getCount() != (iLastCellIndex[ROW] - iFirstCellIndex[ROW] + 1)) {
            DebugHelper.writeInfo("Cannot support setCellWidth for incomplete columns.");
            DebugHelper.exception(425, "");
        }

        XWriterTableColumn aTableColumn = null;

        // Columns().Item is one-based, so item first+i for i = 1..count covers the range. For
        // example, a first index of 1 with three columns gives items 2, 3 and 4.
        int nColumnCount = iLastCellIndex[COLUMN] - iFirstCellIndex[COLUMN] + 1;
        try {
            for (int i=1; i <= nColumnCount; i++) {
                // get a column in which this cells object is included
                aTableColumn = (WriterTableColumnImpl) aWriterTable.Columns().Item(new Integer(iFirstCellIndex[COLUMN] + i));

                // set the new width
                ( (WriterTableColumnImpl)aTableColumn).setWidth(aWidth);
            }
        }
        catch (IndexOutOfBoundsException ie) {
            // should not happen since we are inside the table range with the referred column
            DebugHelper.exception(ie);
        }
    }

    /**
     * Merges the whole range into its top-left cell and shrinks this object to that one cell, so
     * Count() then returns 1.
     */
    public void Merge() {
        // create cell addresses (e.g. A1 or A2)
        StringBuffer aBuffer = new StringBuffer(TableImpl.getStringForNumber(iFirstCellIndex[COLUMN]));
        // Rows are one-based in cell names, while column indices go to getStringForNumber
        // zero-based.
        aBuffer.append(iFirstCellIndex[ROW] +1);
        String aCellAddressA = aBuffer.toString();

        StringBuffer sbuffer = new StringBuffer(TableImpl.getStringForNumber(iLastCellIndex[COLUMN]));
        sbuffer.append(iLastCellIndex[ROW] +1);
        String aCellAddressB = sbuffer.toString();

        // create cursor
        XTextTableCursor xCursor = xTable.createCursorByCellName(aCellAddressA);

        // merge but ignore error since we do ensure the range for the cells object is valid
        xCursor.gotoCellByName(aCellAddressB, true);
        xCursor.mergeRange();

        // change the range of the cells object, otherwise the getUnoObject() will have problems
        iLastCellIndex[ROW] = iFirstCellIndex[ROW];
        iLastCellIndex[COLUMN] = iFirstCellIndex[COLUMN];
    }

    /**
     * Reads only the first row of the range and returns 0 for automatic height, 2 otherwise. 2 is
     * also the result when the lookup fails and the handler returns.
     */
    public Object getHeightRule() {
        int nResult = 2;

        // get first row
        int nRow = iFirstCellIndex[ROW];
        Object xTableRow = null;
        try {
            xTableRow = xTable.getRows().getByIndex(nRow);
            boolean bIsAutoHeight = AnyConverter.toBoolean(
                ( (XPropertySet) UnoRuntime.queryInterface(
                XPropertySet.class, xTableRow)).getPropertyValue("IsAutoHeight"));

            nResult = bIsAutoHeight ? 0 : 2;
        }
        catch (UnknownPropertyException ue) {
            HelperUtilities.exception(ue);
        }
        catch (WrappedTargetException we) {
            HelperUtilities.exception(we);
        }
        catch (IllegalArgumentException ie) {
            HelperUtilities.exception(ie);
        }
        catch (IndexOutOfBoundsException ie) {
            HelperUtilities.exception(ie);
        }

        return new Integer(nResult);
    }

    public void setHeightRule(Object zRule) throws NoSupportException {
        try {
            // change the value in Object zRule to a primitive integer
            int nRule = NumericalHelper.toInt(zRule);

            // Rule 1 is rejected, 0 switches every row of the range to automatic height, and any
            // other value switches it off.
            if (nRule == 1) {
                throw new NoSupportException("This value is not supported in StarOffice.");
            }

            boolean bIsAutoHeight = (nRule == 0);

            // iterate over all rows of cells object
            for (int i=iFirstCellIndex[ROW]; i<=iLastCellIndex[ROW]; i++) {

                // get next row
                Object xTableRow = xTable.getRows().getByIndex(i);

                // change height rule
                ( (XPropertySet) UnoRuntime.queryInterface(
                    XPropertySet.class, xTableRow)).setPropertyValue(
                    "IsAutoHeight", bIsAutoHeight ? Boolean.TRUE : Boolean.FALSE);
            }
        }
        catch (UnknownPropertyException ue) {
            HelperUtilities.exception(ue);
        }
        catch (PropertyVetoException pe) {
            HelperUtilities.exception(pe);
        }
        catch (WrappedTargetException we) {
            HelperUtilities.exception(we);
        }
        catch (IllegalArgumentException ie) {
            HelperUtilities.exception(ie);
        }
        catch (IndexOutOfBoundsException ie) {
            HelperUtilities.exception(ie);
        }
    }

    public int Count() {
        int nCount = getCellCount();
        return nCount;
    }

    /**
     * Cells are fetched in the same row-major order that getCellNameByIndex enumerates but stored
     * as [column][row]. For example, with 3 columns, row 1 and column 2 use index 1*3+2 = 5.
     */
    public XBorders Borders() {
        // collect the cells of this range, indexed [column][row]
        XCell[][] xCellSequence = new XCell[iLastCellIndex[COLUMN] - iFirstCellIndex[COLUMN]+1][iLastCellIndex[ROW] - iFirstCellIndex[ROW]+1];
        int nSize1 = iLastCellIndex[ROW] - iFirstCellIndex[ROW] + 1;
        int nSize2 = iLastCellIndex[COLUMN] - iFirstCellIndex[COLUMN] + 1;
        try {
            for (int i=0; i<nSize1; i++) {
                for (int k=0; k<nSize2; k++) {
                    // same calculation as in getCellNameByIndex()
                    xCellSequence[k][i] = xTable.getCellByName(getCellNameByIndex(i*nSize2+k));
                    // A missing cell is reported; if the handler returns, the loop continues and
                    // leaves a null entry.
                    if (xCellSequence[k][i] == null) {
                            HelperUtilities.exception(new RuntimeException("Cannot get a cell from table."));
                    }
                }
            }
        }
        catch (IndexOutOfBoundsException ie) {
            // should not happen since we are inside the table range
            HelperUtilities.exception(ie);
        }
        BordersImpl aBorders = null;
        try {
            aBorders = new BordersImpl(this.aWriterTable, xCellSequence);
        }
        catch (IllegalArgumentException ie) {
            HelperUtilities.exception(ie);
        }
        catch (NoSupportException ne) {
            HelperUtilities.exception(ne);
        }
        return aBorders;
    }

    //
    //
    // private methods, helper methods
    //
    //
    // return the cell from the cells range with this index, interpreted as single enumerated table
    // e.g. for a range A2:B5, getTableCell(2) will return the cell A3
    protected XWriterTableCell getTableCell(int nCellIndex) throws IndexOutOfBoundsException {

        // get the cell name for this index
        XWriterTableCell aWriterTableCell = null;
        String aCellName = getCellNameByIndex(nCellIndex);

        // get a WriterCellImpl from it an return it
        try {
            // A name that cannot be turned into a cell object is reported and then rethrown as an
            // index error.
            aWriterTableCell = new WriterTableCellImpl(this.aWriterTable, aCellName);
        }
        catch (IllegalArgumentException ie) {
            HelperUtilities.exception(ie);
            throw new IndexOutOfBoundsException(ie.getMessage());
        }

        return aWriterTableCell;
    }

    protected XWriterTableRows getRows() throws com.sun.star.script.BasicErrorException, IllegalArgumentException {
        // The rows collection is limited to the rows of this range.
        WriterTableRowsImpl aRows = new WriterTableRowsImpl(this.aWriterTable, this.xTable,
                                iFirstCellIndex[ROW], iLastCellIndex[ROW]);

        return aRows;
    }

    protected XWriterTableColumns getColumns() throws IllegalArgumentException {
        // The columns collection is limited to the columns of this range.
        WriterTableColumnsImpl aColumns = new WriterTableColumnsImpl(this.aWriterTable, this.xTable,
                                iFirstCellIndex[COLUMN], iLastCellIndex[COLUMN]);

        return aColumns;
    }
    // the first cell has index 0
    private String getCellNameByIndex(int nIndex) throws IndexOutOfBoundsException {
        // The index is zero-based, and its meaning depends on the parent type.
        StringBuffer aBuffer = new StringBuffer();

        // if this object is a row object
        switch (PARENT_TYPE) {
            case ROW_PARENT:
                // For a row parent the index counts from the first column of the range, bounded
                // by the range width, while the row stays fixed.
                if (nIndex >= 0 && nIndex <= iLastCellIndex[COLUMN] - iFirstCellIndex[COLUMN] ) {
                    // return Umrechnung von 1,2,3, ... auf A1, B1, C1, ...
                    aBuffer.append(TableImpl.getStringForNumber(iFirstCellIndex[COLUMN] + nIndex));
                    aBuffer.append(iFirstCellIndex[ROW] +1);
                }
                else {
                    throw new IndexOutOfBoundsException("Cannot get a cell with this index.");
                }
                break;
            case COLUMN_PARENT:
                // For a column parent the index counts from the first row of the range, bounded
                // by the range height, while the column stays fixed.
                if (nIndex >= 0 && nIndex <= iLastCellIndex[ROW] - iFirstCellIndex[ROW] ) {
                    // return Umrechnung von 1,2,3, ... auf A1, A2, A3, ...
                    aBuffer.append(TableImpl.getStringForNumber(iFirstCellIndex[COLUMN]));
                    aBuffer.append(iFirstCellIndex[ROW] + nIndex +1);
                }
                else {
                    throw new IndexOutOfBoundsException("Cannot get a cell with this index.");
                }
                break;
            case RANGE_PARENT:
                // iterate over the whole list of cells and find the address
                // iterate like this: A1, B1, C1, A2, B2, C2, ...
                if (nIndex >= 0 && nIndex < getCellCount() ) {

                    // Row-major order: with first {1,1} and last {2,3} there are 2 columns, so
                    // index 3 gives column 1 + 3%2 = 2 and row 1 + 1 + 3/2 = 3 (one-based), i.e.
                    // C3.
                    int nNumberOfColumns = iLastCellIndex[COLUMN] - iFirstCellIndex[COLUMN]+1;
                    int nNumberOfRows = iLastCellIndex[ROW] - iFirstCellIndex[ROW] + 1;

                    int nCurrentColumnIndex = (nIndex % nNumberOfColumns);
                    int nCurrentRowIndex = nIndex /  nNumberOfColumns;

                    aBuffer.append(TableImpl.getStringForNumber(iFirstCellIndex[COLUMN] + nCurrentColumnIndex));
                    aBuffer.append(iFirstCellIndex[ROW] + 1 + nCurrentRowIndex);
                }
                else {
                    throw new IndexOutOfBoundsException("Cannot get a cell with this index.");
                }
                break;
            default:
                // this exception/error should not be reachable
                throw new IndexOutOfBoundsException("Cannot get a cell with this index.");
        }
        return aBuffer.toString();
    }

    private int getCellCount() {
        // After sorting, both factors are at least 1, so an object always holds at least one cell.
        return (iLastCellIndex[COLUMN] - iFirstCellIndex[COLUMN]+1) * (iLastCellIndex[ROW] - iFirstCellIndex[ROW]+1);
    }
    // set the range indices due to the arguments passed
    private void setCellIndicesForRange(HelperInterfaceAdaptor parent, String rangeName)
        throws IllegalArgumentException {
        try {
        int[] iRow = {0, 0};
        int[] iColumn = {0, 0};

        // calculate values that appear repeatedly later
        int iMaxRowIndex = (aWriterTable.Rows().Count()) - 1;
        int iMaxColumnIndex = (aWriterTable.Columns().Count()) - 1;

        if (rangeName == null) {
            switch (PARENT_TYPE) {
                // row object
                case ROW_PARENT:
                    // parameter 'parent' is a row
                    iRow[0] = ( (WriterTableRowImpl) parent).getRowIndex() - 1;
                    // getRowIndex() is one-based, hence the minus one; the cells cover that single
                    // row across all columns.
                    iRow[1] = iRow[0];

                    iColumn[0] = 0;
                    iColumn[1] = aWriterTable.Columns().Count() - 1;
                    break;
                case COLUMN_PARENT:
                    // parameter 'parent' is a column
                    iColumn[0] = ( (WriterTableColumnImpl) parent).getColumnIndex() -1;
                    // getColumnIndex() is one-based; the cells cover that single column across all
                    // rows.
                    iColumn[1] = iColumn[0];

                    iRow[0] = 0;
                    iRow[1] = aWriterTable.Rows().Count() - 1;
                    break;

                // parent is not a row and not a column and the range is missing -> error
                default:
                    // exception
                    throw new IllegalArgumentException(
                        "Cannot construct cells object with these parameters.");
            }
        }
        else {
            String[] szRangename = TableImpl.getStartEndCellFromRange(rangeName);
            // A range with an empty start or end cell name is rejected.
            if (szRangename[0].equals("") || szRangename[1].equals("")) {
                throw new IllegalArgumentException("Cannot construct cells object with these parameters.");
            }

            // get the columns
            iColumn[0] = TableImpl.getNumberForString(szRangename[0]) - 1;
            iColumn[1] = TableImpl.getNumberForString(szRangename[1]) - 1;

            // get the rows
            iRow[0] = (new Integer(szRangename[0].replaceFirst("^[A-Za-z]+", ""))).intValue() - 1;
            // All the digits after the column letters are read as the row, so "B4" gives row 3
            // and "B13" row 12.
            iRow[1] = (new Integer(szRangename[1].replaceFirst("^[A-Za-z]+", ""))).intValue() - 1;

            // there are parent-objects and range parameter
            if (PARENT_TYPE == ROW_PARENT) {
                // parameter 'parent' is a row
                iRow[0] = ( (WriterTableRowImpl) parent).getRowIndex() - 1;
                // With a range name, the row parent's index replaces both row bounds with the
                // same minus one used above.
                iRow[1] = iRow[0];
            }
            else if (PARENT_TYPE == COLUMN_PARENT) {
                // parameter 'parent' is a column
                iColumn[0] = ( (WriterTableColumnImpl) parent).getColumnIndex() - 1;
                iColumn[1] = iColumn[0];
            }
            else if (PARENT_TYPE != RANGE_PARENT) {
                // throw Exception when parent is no row, column nor a table
                throw new IllegalArgumentException("Cannot construct cells object with these parameters.");
            }

        }

        // sort the array
        Arrays.sort(iColumn);
        // Sorting each pair on its own accepts reversed ranges such as "B4:A1". It also lets the
        // check below test only the lower bound against 0 and the upper bound against the table
        // size.
        Arrays.sort(iRow);

        // check against the limits of the table
        if (iColumn[0] < 0 || iColumn[1] > iMaxColumnIndex
                 || iRow[0] < 0  || iRow[1] > iMaxRowIndex ) {

                    // exception
                    throw new IllegalArgumentException(
                        "Cannot construct cells object with these parameters.");
        }

        // Fields are written only after validation, so a rejected range leaves the zero-filled
        // arrays from the constructor.
        iFirstCellIndex[COLUMN] = iColumn[0];
        iFirstCellIndex[ROW] = iRow[0];

        iLastCellIndex[COLUMN] = iColumn[1];
        iLastCellIndex[ROW] = iRow[1];
        } catch (com.sun.star.script.BasicErrorException e) {
            HelperUtilities.exception(e);
        }
    }

    // initialize propSet with ALL properties of this class
    private void setPropertySet() throws IllegalArgumentException{
        Property[] props = new Property[2];
        // Both properties are LONG, with handle -1 and no attributes.
        props[0] = new Property("Width", -1, Type.LONG, (short) (0));
        props[1] = new Property("HeightRule", -1, Type.LONG, (short) (0));

        propSet = new PropertySetImplementation(props, this);
    }

    //
    //
    // methods of XPropertySet
    // uses helper PropertySetImplementation
    //
    //
	public void addPropertyChangeListener(String aPropertyName,
            XPropertyChangeListener xListener) throws UnknownPropertyException,
            WrappedTargetException {
        propSet.addPropertyChangeListener(aPropertyName, xListener);
    }

	public void addVetoableChangeListener(String PropertyName,
			XVetoableChangeListener aListener) throws UnknownPropertyException,
			WrappedTargetException {
        propSet.addVetoableChangeListener(PropertyName, aListener);
	}

	public XPropertySetInfo getPropertySetInfo() {
		return propSet.getPropertySetInfo();
	}

	public Object getPropertyValue(String PropertyName)
            throws UnknownPropertyException, WrappedTargetException {
		return propSet.getPropertyValue(PropertyName);
	}

	public void removePropertyChangeListener(String aPropertyName,
			XPropertyChangeListener aListener) throws UnknownPropertyException,
			WrappedTargetException {
        propSet.removePropertyChangeListener(aPropertyName, aListener);
	}

	public void removeVetoableChangeListener(String PropertyName,
			XVetoableChangeListener aListener) throws UnknownPropertyException,
			WrappedTargetException {
        propSet.removeVetoableChangeListener(PropertyName, aListener);
	}

	public void setPropertyValue(String PropertyName, Object aValue)
            throws UnknownPropertyException, PropertyVetoException,
            IllegalArgumentException, WrappedTargetException {
        propSet.setPropertyValue(PropertyName, aValue);
    }

    //
    //
    // Methods of UnoAccess
    //
    //
    public Object getUnoObject() throws BasicErrorException {
        XCellRange xRange = null;
        try {
            // try to create a range of cells for this range
            xRange = (XCellRange)OptionalParamUtility.getObject( XCellRange.class, xTable);
            // The arguments are left, top, right and bottom, all zero-based and inclusive; after
            // Merge this is the single merged cell.
            xRange = xRange.getCellRangeByPosition(iFirstCellIndex[COLUMN], iFirstCellIndex[ROW], iLastCellIndex[COLUMN], iLastCellIndex[ROW]);
        }
        catch (IllegalArgumentException ie) {
            // should never happen since properties of table are to 100% correct
            DebugHelper.exception(ie);
        }
        catch (IndexOutOfBoundsException ie) {
            // should never happen since the parameters get checked by the constructor
            DebugHelper.exception(ie);
        }
        // This is null when the range could not be created and the handler returned.
        return xRange;
    }
}
