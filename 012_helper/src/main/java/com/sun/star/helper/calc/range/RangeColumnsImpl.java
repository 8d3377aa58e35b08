/*
 * Treats a range as a set of whole columns. The shared row/column base supplies hiding,
 * autofitting and inserting, and this class reads and writes one width for all columns, fetches a
 * single column through RangeHelperImpl, and groups or ungroups the columns in the sheet outline.
 * Widths are converted with the factor 194 in both directions, matching RangeSingleColumnImpl.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSheetOutline;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.TableOrientation;
import com.sun.star.uno.UnoRuntime;

/**
 * Wraps a UNO XCalcRange interface. The range represents a collection of
 * columns of a certain range inside a spreadsheet.
 */
public class RangeColumnsImpl extends RangeRowColumnImpl implements XCalcRange {

	public RangeColumnsImpl(HelperInterfaceAdaptor parent, XPropertySet propset) throws BasicErrorException {
		super( parent, propset );
	}

	@Override
	public int getCount() {
		return mxColumnRowRange.getColumns().getCount();
	}

	@Override
	protected boolean isColumn() {
		return true;
	}

	// ColumnWidth
	// Returns null unless all columns have the same width.
	@Override
	public Object getColumnWidth() throws BasicErrorException {
		// Walks columns 1 to getCount, building each one through Item, and takes the first width
		// as the reference; any later mismatch returns null. With no columns the loop never runs
		// and 0 is returned.
		int value = 0, valueNew = 0;
		for ( int x = 1; x <= getCount(); x++ ) {
			RangeSingleColumnImpl column = (RangeSingleColumnImpl) Item( x, null );
			int width = column.Width();
			if ( x == 1 )
				value = width;
			if ( width != value )
				return null;
		}
		valueNew = value;
		return new Integer( valueNew );
	}

	// ColumnWidth
	@Override
	public void setColumnWidth(Object value) throws BasicErrorException {
		try {
			int valueNew = NumericalHelper.toIntWithErrorMessage(value);
			// Scales script units up by 194 before writing Width, the inverse of
			// RangeSingleColumnImpl.Width, so a value of 10 is stored as 1940 and read back as 10.
			valueNew *= 194;
			XPropertySet xPropSet = getXRowColumnPropertySet();
			xPropSet.setPropertyValue("Width", new Integer( valueNew ));
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(1004, "");
		}
	}

	public XCalcRange Item( Object index1, Object index2 ) throws BasicErrorException {
		try {
			RangeHelperImpl helper = new RangeHelperImpl( mParent, mxCellRange, mxSpreadsheet );
			// A new helper is built on every call and receives the false flag unchanged; a UNO
			// exception becomes error 1004, and null is returned if reporting does not throw.
			return (XCalcRange) helper.getColumnsItem( index1, index2, false );
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(1004, "");
			return null;
		}
	}
	
	public void Group() {
		XSheetOutline outline = (XSheetOutline) UnoRuntime.queryInterface(XSheetOutline.class, mxSpreadsheet);
		// The full address of this range is grouped along the column axis, so the outline covers
		// every column it spans.
		CellRangeAddress address = mxCellRangeAddressable.getRangeAddress();
		outline.group(address, TableOrientation.COLUMNS);
	}

	public void Ungroup() {
		XSheetOutline outline = (XSheetOutline) UnoRuntime.queryInterface(XSheetOutline.class, mxSpreadsheet);
		CellRangeAddress address = mxCellRangeAddressable.getRangeAddress();
		outline.ungroup(address, TableOrientation.COLUMNS);
	}
}
