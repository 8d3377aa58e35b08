package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XDatabaseRange;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.UnoRuntime;

/**
 * The auto filter of a sheet: the sheet's database range with its filter.
 */
public class AutoFilterImpl extends HelperInterfaceAdaptor implements XAutoFilter {

	/** The database range that holds the filter; FilterImpl reads it too. */
	XDatabaseRange mxDatabaseRange;

	public AutoFilterImpl(SheetImpl parent, XDatabaseRange xDatabaseRange) {
		super("com.sun.star.helper.HelperServiceBase", parent);
		mxDatabaseRange = xDatabaseRange;
	}

	/** The cells of the database range. */
	public XRange Range() throws BasicErrorException {
		SheetImpl aSheet = (SheetImpl) getParentHelper();
		CellRangeAddress aArea = mxDatabaseRange.getDataArea();
		XCellRange xSheet = (XCellRange) UnoRuntime.queryInterface(XCellRange.class, aSheet.getUnoObject());
		try {
			XCellRange xArea = xSheet.getCellRangeByPosition(aArea.StartColumn, aArea.StartRow, aArea.EndColumn, aArea.EndRow);
			return new RangeImpl(aSheet, (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xArea));
		} catch (com.sun.star.lang.IndexOutOfBoundsException e) {
			DebugHelper.exception(e);
			return null;
		}
	}

	public XFilters Filters() throws BasicErrorException {
		return new FiltersImpl(this, mxDatabaseRange.getFilterDescriptor());
	}
}
