package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XCell;
import com.sun.star.table.XTableRows;
import com.sun.star.text.XTextTable;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Set;

/**
 * UNOHELPER-implementation of table rows of a text table.
 */
public class WriterTableRowsImpl extends HelperInterfaceAdaptor implements XWriterTableRows, XUnoAccess {

	protected static final String __serviceName = "com.sun.star.helper.writer.Rows";
	protected XTextTable xTable;
	protected XTableRows xRows;
	protected int iFirstRowIndex;
	protected int iLastRowIndex;
	protected Hashtable writerTableRowCache;

	public WriterTableRowsImpl(TableImpl parent, XTextTable xTable) throws IllegalArgumentException {

		this(parent,xTable,-1,-1);
	}

	public WriterTableRowsImpl(TableImpl parent, XTextTable xTable, int iFirst, int iLast) throws IllegalArgumentException {

		super(__serviceName,parent);
		if (xTable == null)
			throw new IllegalArgumentException("Cannot instantiate with a null parameter");
	    this.xTable = xTable;
		xRows = this.xTable.getRows();
		// A sub-range is used only when both bounds are given. If either is -1, the object spans
		// rows 0 to getCount()-1, so a 5-row table gives 0 to 4. The bounds are absolute table
		// indices, not offsets within a sub-range.
		if (iFirst != -1 && iLast != -1) {
			this.iFirstRowIndex = iFirst;
			this.iLastRowIndex = iLast;
		} else {
			this.iFirstRowIndex = 0;
			this.iLastRowIndex = xRows.getCount()-1;
		}
		this.writerTableRowCache = new Hashtable();
	}

	// UNOHELPER code
	public XTable getParent() {

		return (TableImpl) getParentHelper();
	}

	// Interface methods

	/***************************************************************************************
	Description:
	Retrieve an item from the collection according to the specified ID. The parameter
	Index has to be a long holding the 1-based row index.
	Parameters:
	 	1. index		[IN]	  	XInvocation data
	***************************************************************************************/
	public XWriterTableRow Item(Object index) throws IndexOutOfBoundsException {

		Object oItem=null; // The item to be returned
		int iIndex = -1;
        try {
			// A null or void index stays -1, which fails the range check whenever iFirstRowIndex
			// is 0 or more.
			if ( index == null || AnyConverter.isVoid(index) ) {
			    // No index given
				iIndex = -1;
			} else if ( AnyConverter.isString(index) ) {
				// Cannot retrieve rows by identifier.
				String sIndex = AnyConverter.toString(index);
				// Rows have no names, so any string index is rejected and reported as
				// IndexOutOfBoundsException.
				throw new Exception("Cannot get an item with this Index: "+sIndex);
			} else {
				// Cast to int and adjust...
				iIndex = AnyConverter.toInt(index)-1;
			}
		} catch (Exception e) {
		    throw new IndexOutOfBoundsException(e.getMessage());
		}
		// Retrieve the rows according to the given index.
		// Check if the specified index is in range.
		if (iIndex < iFirstRowIndex || iIndex > iLastRowIndex) {
		    // Index is out of range
			throw new IndexOutOfBoundsException("Could not get an item.");
		}
		// The 1-based argument is now 0-based, so Item(3) fetches table row index 2.
		oItem = getRowAtIndex(iIndex);
		return (XWriterTableRow)oItem;
	}

	/***************************************************************************************
	Description:
	Describes the alignment of a table row.
	Return Value: 	The alignment (int) of the table row.

	Possible values for rows alignment:

	- wdAlignRowCenter
	- wdAlignRowLeft
	- wdAlignRowRight
	***************************************************************************************/
	public int getAlignment() {

		int iReturn=0;
		// Table alignment 1 reads as right and 2 as center. Any other value, including 3, which
		// setAlignment writes for left, reads as left.
		int iAlignment = ((TableImpl)this.getParentHelper()).getAlignment();
		switch (iAlignment) {
			case 1: // table right
				iReturn = 2; // wdAlignRowRight
				break;
			case 2: // table center
				iReturn = 1; // wdAlignRowCenter
				break;
			default:
				iReturn = 0; // wdAlignRowLeft
		}
		return iReturn;
	}
	/***************************************************************************************
	Description:
	Sets the alignment of the table rows.

	Possible values for rows alignment:

	- wdAlignRowCenter
	- wdAlignRowLeft
	- wdAlignRowRight
	***************************************************************************************/
	public void setAlignment(int iAlignmentWd) throws NoSupportException , IllegalArgumentException {

		// This mapping is the inverse of getAlignment: row 0/1/2 becomes table 3/2/1.
		int iAlignment;
		switch (iAlignmentWd) {
			case 0: // wdAlignRowLeft
				iAlignment = 3;
				break;
			case 1: // wdAlignRowCenter
				iAlignment = 2;
				break;
			case 2: // wdAlignRowRight
				iAlignment = 1;
				break;
			default:
				throw new IllegalArgumentException("Invalid value for row alignment");
		}
		// the alignment is set on the whole table, so only a rows object covering all rows is supported
		int iRows = iLastRowIndex - iFirstRowIndex+1;
		// Alignment is a property of the whole table, so a rows object covering only part of it is
		// refused.
		if (iRows != xTable.getRows().getCount()) {
		    throw new NoSupportException("No support of this method for the current rows object");
		}
		try {
			((TableImpl)getParentHelper()).setAlignment(iAlignment);
		} catch (IllegalArgumentException e) {
			HelperUtilities.exception(e);
		}
	}
	/***************************************************************************************
	Description:
	Add a row to the table
	Parameters:
	 	1. row		[IN]	  	XInvocation data

	This one can be optional.
	***************************************************************************************/
	public void Add(Object row) {

		// row is an XWriterTableRow whose index is used as insert position
		int nIndex = 0;
		// With no row argument, the new row is inserted at position 0. If the argument cannot be
		// converted and HelperUtilities.exception returns, position 0 is used as well.
		if (!(row == null || AnyConverter.isVoid(row))) {
			try {
				XWriterTableRow xWriterTableRow = (XWriterTableRow)OptionalParamUtility.getObject(
								com.sun.star.helper.writer.XWriterTableRow.class,
								row
						);
				// The row's 1-based Index() value is made 0-based for insertByIndex.
				nIndex = xWriterTableRow.Index()-1;
			} catch (IllegalArgumentException e) {
			    HelperUtilities.exception(e);
			}
		}
		xRows.insertByIndex(nIndex,1);
	}
	/***************************************************************************************
	Description:
	Specifies the amount of space (in points) that word puts between cells in a row.
	Parameters:
	 	1. space		[IN]	  	space in points between columns
	Exceptions:

	An IllegalArgumentException is raised for negative values.
	***************************************************************************************/
	public void setSpaceBetweenColumns(double space) throws IllegalArgumentException {

			if (space < 0) {
				throw new IllegalArgumentException("This spaceing is not allowed.");
			} else {
				// Points become 1/100 mm, so 10 points is about 353. The same distance is written
				// to the left and right padding of every cell in the range.
				int nDistance = WriterUtilities.pointsToHundredthsMillimeter((float) space);
				try {
					for (int i=iFirstRowIndex; i<= iLastRowIndex; i++) {
						XWriterTableCells xWriterTableCells = getRowAtIndex(i).Cells();
						int cellCount  = xWriterTableCells.Count();
						for (int j=0; j<cellCount;j++) {
							XCell xCell = ((WriterTableCellImpl)((WriterTableCellsImpl)xWriterTableCells).getTableCell(j)).getTableCell();
							XPropertySet xCellProp = (XPropertySet) OptionalParamUtility.getObject(
									com.sun.star.beans.XPropertySet.class, xCell);
							try {
								xCellProp.setPropertyValue("LeftBorderDistance",new Integer(nDistance));
								xCellProp.setPropertyValue("RightBorderDistance",new Integer(nDistance));
							} catch (UnknownPropertyException e) {
								HelperUtilities.exception(e);
							} catch (PropertyVetoException e) {
								HelperUtilities.exception(e);
							} catch (WrappedTargetException e) {
								HelperUtilities.exception(e);
							}
						}
					}
				} catch (IndexOutOfBoundsException e2) {
					HelperUtilities.exception(e2);
					throw new IllegalArgumentException("Cannot set spacing.");
				}
			}
	}
	/***************************************************************************************
	Description:
	Specifies the amount of space (in points) that word puts between cells in a row.
	***************************************************************************************/
	public double getSpaceBetweenColumns() {

		// -1 is returned if reading fails and HelperUtilities.exception returns.
		double fDistance=-1;

		try {
			// Only the first cell of the first row in range is read. It is assumed to match what
			// setSpaceBetweenColumns wrote to all cells.
			XWriterTableCell xCell =((WriterTableCellsImpl) getRowAtIndex(iFirstRowIndex).Cells()).getTableCell(0);
			XPropertySet xPropertySet = (XPropertySet) OptionalParamUtility.getObject(
					com.sun.star.beans.XPropertySet.class,
					((WriterTableCellImpl) xCell).getTableCell()
			);
			int nVal = WriterUtilities.getIntFromObject(xPropertySet.getPropertyValue("LeftBorderDistance"));
			fDistance = WriterUtilities.hundredthsMillimeterToPoints(nVal);
		} catch (IndexOutOfBoundsException e2) {
		    HelperUtilities.exception(e2);
		} catch (IllegalArgumentException e3) {
		    HelperUtilities.exception(e3);
		} catch (UnknownPropertyException e) {
		    HelperUtilities.exception(e);
		} catch (WrappedTargetException e) {
		    HelperUtilities.exception(e);
		}
		return fDistance;
	}
	/***************************************************************************************
	Description:
	Returns the number of currently addressed table rows
	***************************************************************************************/
	public int Count() {

		// The bounds are inclusive, so rows 2 to 4 count as 3.
		return iLastRowIndex - iFirstRowIndex+1;
	}
	/***************************************************************************************
	Description:
	Delete the rows
	***************************************************************************************/
	public void Delete() {

		// Removing the whole table resets the parent's table cache; removing part of it re-indexes
		// the row cache. See delete.
		delete(iFirstRowIndex, Count());
	}
	/***************************************************************************************
	Description:
	Sets the table border to the left of the rows. The property LeftMargin
	sets the free space between the left border of the document and the left border of the table.
	The second parameter is a WdRulerStyle value that decides how the column widths are adjusted.
	***************************************************************************************/
	public void SetLeftIndent(Object indent, Object relativeIdent) throws  IllegalArgumentException,NoSupportException  {

		// Both arguments are required, and the change applies only to a rows object spanning the
		// whole table, because LeftMargin and Width belong to the table.
		if (indent != null && relativeIdent != null) {
			if (iLastRowIndex - iFirstRowIndex+1 != xTable.getRows().getCount()) {
				throw new NoSupportException("No support of this method for the current rows object");
			}
			int iIndent = NumericalHelper.toInt(indent);
			int iAdjust = NumericalHelper.toInt(relativeIdent);
			WriterTableColumnsImpl columns = null;
			try {
				columns = new WriterTableColumnsImpl((TableImpl) this.getParentHelper(),xTable);
			} catch (IllegalArgumentException e) {
				HelperUtilities.exception(e);
			}
			// 0 shifts the table only, 1 scales all columns, 2 shrinks the first column only, and
			// 3 gives every column an equal share.
			switch (iAdjust) {
				case 0: // wdAdjustNone
					setIndentWithAdjustNone(iIndent);
					break;
				case 1: // wdAdjustProportional
					setIndentWithAdjustProportional(columns,iIndent);
					break;
				case 2: // wdAdjustFirstColumn
					setIndentWithAdjustFirstColumn(columns,iIndent);
					break;
				case 3: // wdAdjustSameWidth
					setIndentWithAdjustSameWidth(columns,iIndent);
					break;
				default:
					throw new IllegalArgumentException("Illegal Argument for WdRulerStyle");
			}
		} else {
			throw new IllegalArgumentException("Parameters are mandatory");
		}
	}

	// XUnoAccess code
	public Object getUnoObject() throws BasicErrorException {

		return xRows;
	}

	// Private Helper methods
	protected void delete(int startIndex, int size) {

		// When all rows are removed the table itself is gone
		boolean bDeleteAll = (startIndex==0 && size==xRows.getCount());
		// bDeleteAll is taken before this call because getCount() no longer includes the removed
		// rows afterwards.
		xRows.removeByIndex(startIndex,size);
		if (!bDeleteAll) {
			// The keys are copied to an array first, so entries can be removed and re-added while
			// looping without touching a live key view.
			Set entries = writerTableRowCache.keySet();
			Integer[] keys = (Integer[])entries.toArray(new Integer[entries.size()]) ;
			// The ascending order keeps moves from overwriting. A key moves down to index-size,
			// which is lower than its own index, so any entry already at that key was handled
			// earlier and has been removed or moved. For example, removing start 2, size 3 drops
			// keys 2 to 4, then moves 5 to 2 and 7 to 4.
			Arrays.sort(keys);
			for (int i=0; i<keys.length; i++) {
				int index = keys[i].intValue();
				if (index >= startIndex &&  (index < startIndex+size)) {
					writerTableRowCache.remove(keys[i]);
				} else if (index >= startIndex+size) {
					Integer newKey = new Integer(index-size);
					Object oRow = writerTableRowCache.remove(keys[i]);
					writerTableRowCache.put(newKey, oRow);
				}
			}
		} else {
			// When every row is gone the table itself is gone, so its entry in the parent
			// TablesImpl cache is dropped by name instead of re-indexing rows.
			TableImpl table = (TableImpl)this.getParentHelper();
			TablesImpl tables = (TablesImpl)table.getParentHelper();
			tables.removeFromTableCache(table.getName());
		}
	}
	private XWriterTableRow getRowAtIndex(int Index) throws IndexOutOfBoundsException {

		// Cache keys are 0-based table indices. WriterTableRowImpl is given Index+1, the 1-based
		// position.
		WriterTableRowImpl row = (WriterTableRowImpl)writerTableRowCache.get(new Integer(Index));
		if (row == null) {
			try {
				row = new WriterTableRowImpl(this,xTable,xRows,Index+1);
			} catch (IllegalArgumentException e) {
				throw new IndexOutOfBoundsException(e.getMessage());
			}
			writerTableRowCache.put(new Integer(Index),row);
		}
		return row;
	}
	private void setIndentWithAdjustFirstColumn(WriterTableColumnsImpl XWriterTableColumns, int iIndent) {

		 try {
			 WriterTableColumnImpl xWriterTableColumn = ((WriterTableColumnImpl) XWriterTableColumns.Item(new Integer(1)));
			 // The first column loses as much width as the margin gains, so the table's right edge
			 // stays where it was.
			 int width = NumericalHelper.toInt(xWriterTableColumn.getWidth()) - iIndent;
			 xWriterTableColumn.setWidth(new Integer(width));
			 setIndentWithAdjustNone(iIndent);
		 } catch (IndexOutOfBoundsException e) {
			 HelperUtilities.exception(e);
		 } catch (IllegalArgumentException e) {
			 HelperUtilities.exception(e);
		}
	}
	private void setIndentWithAdjustNone(int iIndent) {

		 try {
			 XPropertySet xTablePropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xTable);
			 // The indent is added to the current margin, not assigned, and is used as given in
			 // LeftMargin units. A margin of 500 with an indent of 200 gives 700, and a negative
			 // indent moves the table left.
			 int iLeftMargin=AnyConverter.toInt(xTablePropertySet.getPropertyValue("LeftMargin"));
			 iLeftMargin += iIndent;
			 xTablePropertySet.setPropertyValue("LeftMargin", new Integer(iLeftMargin));
		 } catch (UnknownPropertyException e) {
			 HelperUtilities.exception(e);
		 } catch (PropertyVetoException e) {
			 HelperUtilities.exception(e);
		 } catch (IllegalArgumentException e) {
			 HelperUtilities.exception(e);
		 } catch (WrappedTargetException e) {
			 HelperUtilities.exception(e);
		}
	}
	private void setIndentWithAdjustProportional(WriterTableColumnsImpl XWriterTableColumns, int iIndent) {

		try {
			XPropertySet xTablePropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xTable);
			int iTableWidth=AnyConverter.toInt(xTablePropertySet.getPropertyValue("Width"));
			int width = iTableWidth-iIndent;
			// With a width of 10000 and an indent of 1000, percent is 0.9, so a 4000-wide column
			// becomes 3600. The cast below truncates.
			double percent = (double)width/iTableWidth;
			int colCount = xTable.getColumns().getCount();
			for (int i=0; i<colCount; i++) {
				 try {
					 WriterTableColumnImpl xWriterTableColumn = ((WriterTableColumnImpl) XWriterTableColumns.Item(new Integer(i+1)));
					 int iColumnWidth = (int) (percent * (NumericalHelper.toInt(xWriterTableColumn.getWidth())));
					 xWriterTableColumn.setWidth(new Integer(iColumnWidth));
				 } catch (IndexOutOfBoundsException e) {
					 HelperUtilities.exception(e);
				} catch (IllegalArgumentException e) {
					HelperUtilities.exception(e);
				}
			}
			// First set the indentation of the row
			setIndentWithAdjustNone(iIndent);
			// Finally set the width of the table
			xTablePropertySet.setPropertyValue("Width", new Integer(width));
		} catch (PropertyVetoException e) {
			HelperUtilities.exception(e);
		} catch (UnknownPropertyException e) {
			HelperUtilities.exception(e);
		} catch (IllegalArgumentException e) {
			HelperUtilities.exception(e);
		} catch (WrappedTargetException e) {
			HelperUtilities.exception(e);
		}
	}
	private void setIndentWithAdjustSameWidth(WriterTableColumnsImpl XWriterTableColumns, int iIndent) {

		try {
			XPropertySet xTablePropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xTable);
			int iTableWidth= AnyConverter.toInt(xTablePropertySet.getPropertyValue("Width"));
			iTableWidth -= iIndent;
			int colCount = xTable.getColumns().getCount();
			// With a width of 10000, an indent of 1000 and 3 columns, each column gets 3000. The
			// integer cast drops any remainder, so 10000 over 3 gives 3333.
			int iSameWidth = (int) (iTableWidth/(double)colCount);
			for (int i=0; i<colCount; i++) {
				 try {
					 WriterTableColumnImpl xWriterTableColumn = ((WriterTableColumnImpl) XWriterTableColumns.Item(new Integer(i+1)));
					 xWriterTableColumn.setWidth(new Integer(iSameWidth));
				 } catch (IndexOutOfBoundsException e) {
					 HelperUtilities.exception(e);
				}
			}
			// First set the indentation of the row
			setIndentWithAdjustNone(iIndent);
			// Finally set the width of the table
			xTablePropertySet.setPropertyValue("Width",new Integer(iTableWidth));
		} catch (PropertyVetoException e) {
			HelperUtilities.exception(e);
		} catch (UnknownPropertyException e) {
			HelperUtilities.exception(e);
		} catch (IllegalArgumentException e) {
			HelperUtilities.exception(e);
		} catch (WrappedTargetException e) {
			HelperUtilities.exception(e);
		}
	}
}
