package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.UnoRuntime;

/**
 * The areas of a multiple selection of cell ranges on one sheet, as a 1-based collection. The
 * range helper of an area is made when the area is asked for; each range finds its sheet from its
 * own properties.
 */
public class AreasImpl extends HelperInterfaceAdaptor implements XAreas {

	protected static final String __serviceName = "com.sun.star.helper.calc.Areas";

	private final XCellRange[] maCellRanges;

	/**
	 * @param parent the ranges object the areas belong to
	 * @param aCellRanges the areas
	 * @param xSpreadsheet the sheet of the areas
	 */
	public AreasImpl(CalcRangesImpl parent, XCellRange[] aCellRanges, XSpreadsheet xSpreadsheet) {
		super(__serviceName, parent);
		maCellRanges = aCellRanges;
	}

	public int Count() {
		return maCellRanges.length;
	}

	// index is 1-based; indices outside 1..Count raise Basic error 14
	public XCalcRange Item(int index) throws BasicErrorException {
		if (index < 1 || index > maCellRanges.length) {
			DebugHelper.exception(14, "");
		}
		XPropertySet xProperties = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, maCellRanges[index - 1]);
		return new RangeImpl((HelperInterfaceAdaptor) getParentHelper(), xProperties);
	}
}
