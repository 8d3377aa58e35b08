/*
 * Stands for one row of a text table, keeping a zero-based row index while presenting a one-based
 * Index to callers. Select, Borders and Cells reach the table's cells through names made of a
 * column letter from TableImpl.getStringForNumber, which takes a zero-based column number,
 * followed by the one-based row number. Delete and Cells go through the parent rows collection and
 * that collection's parent table.
 */
package com.sun.star.helper.writer;

import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.table.XCellRange;
import com.sun.star.table.XTableRows;
import com.sun.star.text.XTextTable;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XSelectionSupplier;

public class WriterTableRowImpl extends HelperInterfaceAdaptor implements XWriterTableRow, XUnoAccess
{   
    // static service name
    protected final static String __serviceName = "com.sun.star.helper.writer.Row";
    
    // The table the rows are from
    protected XTextTable xTable;
    protected XTableRows xRows;
    protected int index = -1;
    
    public WriterTableRowImpl(WriterTableRowsImpl parent, XTextTable table, XTableRows rows, int i) throws com.sun.star.lang.IllegalArgumentException
    {
        super(__serviceName, parent);        
        
        // Set internal variable for later
        this.xTable = table;
        this.xRows = rows;
        // Callers pass a one-based row number, so 3 becomes index 2. The check below rejects
        // anything under 1 or above the row count, and a null table or row collection.
        i--;    // Has to be minus one
        this.index = i;
        
        // Check for -1 cause internal index is zero based
        if ((xRows==null) || (xTable==null) || ((i < 0) || (i >= xRows.getCount()))) {
            throw new com.sun.star.lang.IllegalArgumentException("Cannot construct cells object with these parameters.");
        }
    }
    
    public XWriterTableRows getParent() 
    {
        return (WriterTableRowsImpl)getParentHelper();
    }
    
    public XWriterTableCells Cells()
    {
        try {
            return new WriterTableCellsImpl(this,(TableImpl)getParent().getParent(), null);
        } catch (com.sun.star.lang.IllegalArgumentException | com.sun.star.script.BasicErrorException e) {
            HelperUtilities.exception(e);
            throw new com.sun.star.uno.RuntimeException("Cannot construct a cells object.");
        }
    }
    
    public void Select()
    {
        // The range runs from column A to the last column in this row. For zero-based row 1 in a
        // 3-column table it is "A2:" followed by the letter for number 2 and then "2".
        StringBuffer cellName = new StringBuffer("A");
        cellName.append(this.index + 1);
        XCellRange xCellRange = (XCellRange)UnoRuntime.queryInterface(
                XCellRange.class, xTable);
        
        int cOB = xTable.getColumns().getCount();
        
        // Column letters are zero based, so the last column is cOB - 1
        XCellRange range = xCellRange.getCellRangeByName(
                cellName.append(":").append(TableImpl.getStringForNumber(cOB - 1)).append(this.index + 1).toString());
        
        XModel xModel = this.getXModel();
        // The selection is made through the current controller of the document model, so it
        // changes the visible selection in that view.
        XSelectionSupplier xSelectionSupplier = (XSelectionSupplier)UnoRuntime.queryInterface(
                com.sun.star.view.XSelectionSupplier.class, xModel.getCurrentController());
        try {
            xSelectionSupplier.select(range);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        }
    }
    
    public void Delete()
    {
        // Passes the zero-based index and a count of 1 to the parent collection's delete.
        try {
        ((WriterTableRowsImpl)getParent()).delete(this.index, 1);
        } catch (com.sun.star.script.BasicErrorException e) {
            HelperUtilities.exception(e);
        }
    }
    
    public XBorders Borders()
    {
        // The cell array is one row high and as wide as the table, matching a single row's shape
        // when it is handed to BordersImpl.
        XCell[][] cells = new XCell[1][xTable.getColumns().getCount()];    // All from a single row means one row holding every column
        for (int t = 0; t < cells[0].length; t++) {
            StringBuffer sBcellName = new StringBuffer(TableImpl.getStringForNumber(t));
            sBcellName.append(this.index + 1); // index is zero based
            cells[0][t] = xTable.getCellByName(sBcellName.toString());
            if (cells[0][t] == null) HelperUtilities.exception(new RuntimeException("Cannot get a cell from table."));
        }
        BordersImpl borders = null;
        // Return the object
        try {
            borders = new BordersImpl((TableImpl)getParent().getParent(), cells);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        } catch (NoSupportException | com.sun.star.script.BasicErrorException e) {
            HelperUtilities.exception(e);
        }
        // This is still null if the BordersImpl constructor threw and HelperUtilities.exception
        // returned instead of throwing.
        return borders;
    }
    
    public int Index()
    {
        return this.getRowIndex();
    }
    
    protected int getRowIndex()
    {
        // Converts the stored zero-based index back to the one-based number the constructor was
        // given.
        return this.index + 1;
    }
 
    public Object getUnoObject() throws BasicErrorException
    {
        Object xRow = null;
        try {
            // getByIndex takes the zero-based index. If the row cannot be fetched, the error goes
            // to DebugHelper and null is returned.
            xRow = this.xRows.getByIndex(this.index);   
        } catch (com.sun.star.lang.IndexOutOfBoundsException e) {
            DebugHelper.exception(e);
        } catch (WrappedTargetException e) {
            DebugHelper.exception(e);
        }
        return xRow;
    }
}
