/*
 * Represents a block of one or more whole rows of a sheet, built on RangeRowsImpl. The static
 * getEntireRow widens a given address to every column of the sheet and wraps the result. Item
 * selects rows inside the block through a new RangeHelperImpl, and Address formats the block with
 * AddressImpl's row form.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.CalcHelper;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.UnoRuntime;

/**=============================================================================
 * Range covering entire rows of a spreadsheet
 * ===========================================================================*/

public class EntireRowsImpl extends RangeRowsImpl implements XCalcRange{


	/**
     * Constructor.
	 */
	public EntireRowsImpl(HelperInterfaceAdaptor parent,XPropertySet oxCellRange) throws BasicErrorException{
		super(parent,oxCellRange);
	}


//***********************************************************************************************************
//***********************************************************************************************************
//************************************ Interface XRange implementation *************************************
//***********************************************************************************************************
//***********************************************************************************************************


	//--------------------------------------------Selection------------------------------------------

	/**
	 * Returns a Range with the Rows specified by given indices relative to this range
	 *
	 * @param oStartRow the relative starting-row of this range
	 * @param oEndRow the relative ending-row of this range
	 *
	 * @return the range of the given rows
	 */
	public XCalcRange Item(Object oStartRow,Object oEndRow) throws BasicErrorException{
		// A new RangeHelperImpl is built on each call from this object's parent, cell range and
		// sheet, so nothing is cached between calls; the row arguments and the true flag are
		// passed on unchanged.
		XCalcRange xReturn = null;
		try{
			RangeHelperImpl moRangeHelper = new RangeHelperImpl(mParent, mxCellRange, mxSpreadsheet);
			xReturn = (XCalcRange) moRangeHelper.getRowsItem(oStartRow,oEndRow, true);
		}catch(com.sun.star.uno.Exception e){
			// A UNO failure is reported as error 1004, and null is returned if reporting does not
			// end the call.
			DebugHelper.exception(1004,"");
		}
		return xReturn;
	}



//***********************************************************************************************************
//***********************************************************************************************************
//************************************ Interface XAddressable implementation *************************************
//***********************************************************************************************************
//***********************************************************************************************************

					    public String Address(Object rowAbsolute,Object columnAbsolute,Object referenceStyle,Object external,Object relativeTo) throws BasicErrorException{
					    	// The row form prints the start row symbol on both sides of a colon in
					    	// A1 style, e.g. $4:$4, when the range spans every sheet column, as
					    	// ranges from getEntireRow do; R1C1 style prints the bare symbol, e.g.
					    	// R4.
					    	return AddressImpl.getAddressforRow(this,rowAbsolute, columnAbsolute, referenceStyle, external, relativeTo);
					    }




	
//***********************************************************************************************************
//***********************************************************************************************************
//************************************ UNO Helper functions *************************************
//***********************************************************************************************************
//***********************************************************************************************************

	public static XCalcRange getEntireRow(HelperInterfaceAdaptor parent, XSpreadsheet oxSpreadsheet, CellRangeAddress uAdress) throws BasicErrorException {
		XCalcRange xReturn = null;
		try{
			// The indices are 0-based and inclusive, in left, top, right, bottom order. If
			// getMaxColumnCount returns 100, an address covering rows 3 to 5 becomes columns 0 to
			// 99 and rows 3 to 5; the address columns are ignored.
			XCellRange oxRowRange = oxSpreadsheet.getCellRangeByPosition(0, uAdress.StartRow,CalcHelper.getMaxColumnCount(oxSpreadsheet)-1,uAdress.EndRow);
            // The constructor takes the range as its XPropertySet, so the cell range is queried
            // for that interface first.
            XPropertySet oxRowRangeProperties = ((XPropertySet) UnoRuntime.queryInterface(
                    XPropertySet.class, 
                                (Object) oxRowRange));
			xReturn = new EntireRowsImpl(parent, oxRowRangeProperties);
		}catch(com.sun.star.uno.Exception e){
			// Any UNO failure while building the range is reported as error 1004, and null is
			// returned if reporting does not end the call.
			DebugHelper.exception(1004,"");
		}
		return xReturn;
	}
 }
