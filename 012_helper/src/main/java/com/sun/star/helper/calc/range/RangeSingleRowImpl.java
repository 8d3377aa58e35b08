/*
 * Wraps one spreadsheet row. Delete removes the row at the range's start index from its sheet.
 * Height is read from and written to the row's "Height" property with a factor of 34 between the
 * property and the returned or accepted value. Address formatting is passed to AddressImpl's row
 * variant, and property errors are reported through DebugHelper with code 1004.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XColumnRowRange;
import com.sun.star.uno.UnoRuntime;

public class RangeSingleRowImpl extends RangeRowColumnImpl implements XCalcRange {
	public RangeSingleRowImpl(HelperInterfaceAdaptor adaptor, XPropertySet row)
			throws BasicErrorException {
		super(adaptor, row);
	}

	protected boolean isColumn() {
		return false;
	}

	/**
	 * pShift is not used; exactly one row, the one at StartRow, is removed.
	 */
	public void Delete(Object pShift) throws BasicErrorException {
		CellRangeAddress position = mxCellRangeAddressable.getRangeAddress();
		int index1 = position.StartRow;

		XColumnRowRange ccr = (XColumnRowRange) UnoRuntime.queryInterface(
				XColumnRowRange.class,
				mxSpreadsheet);

		ccr.getRows().removeByIndex(index1, 1);
	}

	public int Height() throws BasicErrorException {
		int result = 0;
		try {
			int height = ((Integer) getXRowColumnPropertySet().getPropertyValue(
					"Height")).intValue();

			// the "Height" property is 34 times the row height
			int unitproportion = 34;
			// Integer division truncates, so a Height of 500 yields 14 and any value below 34
			// yields 0.
			result = height / unitproportion;
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
		return result;
	}

	public Object getRowHeight() throws BasicErrorException {
		return new Integer(Height());
	}

	public void setRowHeight( Object px) throws BasicErrorException {
		try {
			int height = NumericalHelper.toIntWithErrorMessage(px);
			// the "Height" property is 34 times the row height
			int unitproportion = 34;
			// For example, an input of 15 is stored as a Height of 510.
			height = height * unitproportion;
			getXRowColumnPropertySet().setPropertyValue("Height",
					new Integer(height));
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
	}
	public String Address(Object prow, Object pcolumn, Object preferenceStyle, Object pexternal, Object prelativeTo) throws BasicErrorException {
		  return AddressImpl.getAddressforRow(this, prow, pcolumn, preferenceStyle, pexternal, prelativeTo);
	 
	  }

}
