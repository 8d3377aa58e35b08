/*
 * Treats a range as one column: it deletes that column from the sheet, reads and writes its width
 * through the factor 194, and builds its address with the range form of AddressImpl.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.CellDeleteMode;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XColumnRowRange;
import com.sun.star.uno.UnoRuntime;

/**
 * Wraps a UNO XCalcRange interface. The range represents a range of a single
 * column.
 */
public class RangeSingleColumnImpl extends RangeRowColumnImpl implements XCalcRange {

	public RangeSingleColumnImpl(HelperInterfaceAdaptor parent, XPropertySet propset) throws BasicErrorException {
		super( parent, propset );
	}

	@Override
	protected boolean isColumn() {
		return true;
	}

	// Delete
	public void Delete( Object oShift ) throws BasicErrorException {
		// oShift is not used; one column at the range's start column is removed from the whole
		// sheet.
		CellRangeAddress oAddress = mxCellRangeAddressable.getRangeAddress();
		XColumnRowRange xColRowRange = (XColumnRowRange) UnoRuntime.queryInterface(XColumnRowRange.class,mxSpreadsheet);
		xColRowRange.getColumns().removeByIndex( oAddress.StartColumn, 1 );
	}

	/**
	 * Reports LEFT as the delete mode, the same value RangeSingleCellImpl gives.
	 */
	public CellDeleteMode getCellDeleteMode() {
		return CellDeleteMode.LEFT;
	}

	// Width
	public int Width() throws BasicErrorException {
		int nValue = 0;
		try {
			XPropertySet xPropSet = getXRowColumnPropertySet();
			Integer oParam = (Integer) xPropSet.getPropertyValue("Width");
			nValue = oParam.intValue();
			// Integer division truncates, so a stored width of 2000 reads as 10, while writing 10
			// stores 1940. After a failure, 0 is returned if reporting returns.
			nValue /= 194;
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(1004, "");
		}

		return nValue;
	}

	// ColumnWidth
	public Object getColumnWidth() throws BasicErrorException {
		return new Integer( this.Width() );
	}

	public void setColumnWidth( Object oValue ) throws BasicErrorException {
		try {
			int nValue = NumericalHelper.toIntWithErrorMessage(oValue);
			// This is the inverse of Width, so a value of 12 is stored as 2328.
			nValue *= 194;
			XPropertySet xPropSet = getXRowColumnPropertySet();
			xPropSet.setPropertyValue("Width", new Integer( nValue ));
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(1004, "");
		}
	}

	// Address
	public String Address( Object rowAbs, Object colAbs, Object referenceStyle, Object external, Object relativeTo ) throws BasicErrorException {
		return AddressImpl.getAddressforRange( this, rowAbs, colAbs, referenceStyle, external, relativeTo );
	}
}
