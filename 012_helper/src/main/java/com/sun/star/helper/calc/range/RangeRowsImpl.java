/*
 * Treats a range as a set of whole rows, converting row heights with the factor 34 and reaching
 * single rows through RangeHelperImpl.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;

/**
 * Wraps a UNO XCalcRange interface. The range represents a collection of rows
 * of a certain range inside a spreadsheet.
 */
public class RangeRowsImpl extends RangeRowColumnImpl implements XCalcRange {

	public RangeRowsImpl(HelperInterfaceAdaptor parent, XPropertySet propset) throws BasicErrorException {
		super( parent, propset );
	}

	// RowHeight
	public void setRowHeight( Object value ) throws BasicErrorException {

		try {
			int valueNew = NumericalHelper.toIntWithErrorMessage(value);
			// Scales script units by 34 before writing Height, so a value of 15 is stored as 510.
			valueNew *= 34;
			XPropertySet xPropSet = getXRowColumnPropertySet();
			xPropSet.setPropertyValue("Height", new Integer( valueNew ));
		} catch (com.sun.star.uno.Exception ex) {
			DebugHelper.exception(1004, "");
		}
	}

	// Returns null unless all rows have the same height.
	public Object getRowHeight() throws BasicErrorException {
		// Reports the common height of rows 1 to getCount taken through Item. It returns null at
		// the first mismatch and 0 when there are no rows.
		int value = 0;
		for ( int x = 1; x <= getCount(); x++ ) {
			RangeSingleRowImpl row = (RangeSingleRowImpl) Item( x, null );
			int rowHeight = row.Height();
			if ( x == 1 )
				value = rowHeight;
			if ( rowHeight != value ) {
				return null;
			}
		}
		return new Integer( value );
	}
	public XCalcRange Item( Object index1, Object index2 ) throws BasicErrorException {
		// A new helper is built on every call, and the false flag goes to it unchanged.
		RangeHelperImpl helper = new RangeHelperImpl( mParent, mxCellRange, mxSpreadsheet );
		return (XCalcRange) helper.getRowsItem( index1, index2, false );
	}

	@Override
	protected boolean isColumn() {
		return false;
	}
}
