/*
 * Represents a block of one or more whole columns of a sheet, built on RangeColumnsImpl. The
 * static getEntireColumn widens a given address to every row of the sheet and wraps the result.
 * Item selects columns inside the block through a new RangeHelperImpl, and Address formats the
 * block with AddressImpl's column form.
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
 * Range covering entire columns of a spreadsheet
 * ===========================================================================*/

public class EntireColumnsImpl extends RangeColumnsImpl implements XCalcRange{


	/**
	 * Creates a new instance of EntireColumnsImpl
	 */
	public EntireColumnsImpl(HelperInterfaceAdaptor parent,XPropertySet oxCellRange) throws BasicErrorException{
		super(parent,oxCellRange);
	}


//***********************************************************************************************************
//***********************************************************************************************************
//************************************ Interface XRange implementation *************************************
//***********************************************************************************************************
//***********************************************************************************************************


	//--------------------------------------------Selection------------------------------------------

	/**
	 * Returns a Range with the Columns specified by given indices relative to this range
	 *
	 * @param oStartColumn the relative starting-column of this range
	 * @param oEndColumn the relative ending-column of this range
	 *
	 * @return the range of the given columns
	 */
	public XCalcRange Item(Object oStartColumn,Object oEndColumn) throws BasicErrorException{
		// A new RangeHelperImpl is built on each call from this object's parent, cell range and
		// sheet, so no helper state carries over between calls; the column arguments and the true
		// flag are passed on unchanged.
		XCalcRange xReturn = null;
		try{
			RangeHelperImpl moRangeHelper = new RangeHelperImpl(mParent, mxCellRange, mxSpreadsheet);
			xReturn = (XCalcRange) moRangeHelper.getColumnsItem(oStartColumn,oEndColumn, true);
		}catch(com.sun.star.uno.Exception e){
			// A UNO failure is reported as error 1004, and the method returns null if reporting
			// does not end the call.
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
					    	// The column form prints the start column symbol on both sides of a
					    	// colon in A1 style when the range spans every sheet row, which holds
					    	// for ranges built by getEntireColumn.
					    	return AddressImpl.getAddressforColumn(this,rowAbsolute, columnAbsolute, referenceStyle, external, relativeTo);
					    }





//***********************************************************************************************************
//***********************************************************************************************************
//************************************ UNO Helper functions *************************************
//***********************************************************************************************************
//***********************************************************************************************************

	public static XCalcRange getEntireColumn(HelperInterfaceAdaptor parent, XSpreadsheet oxSpreadsheet, CellRangeAddress uAdress) throws BasicErrorException {
		XCalcRange xReturn = null;
		try{
			// getCellRangeByPosition takes left, top, right and bottom as 0-based inclusive
			// indices, so rows 0 to getMaxRowCount-1 cover every row. With 1000 rows and an
			// address spanning columns 2 to 4, the result is columns 2 to 4 and rows 0 to 999; the
			// address rows are ignored.
			XCellRange oxColumnRange = oxSpreadsheet.getCellRangeByPosition(uAdress.StartColumn, 0, uAdress.EndColumn, CalcHelper.getMaxRowCount(oxSpreadsheet)-1);
            // The constructor takes the range as its XPropertySet, so the cell range is queried
            // for that interface first.
            XPropertySet oxColumnRangeProperties = ((XPropertySet) UnoRuntime.queryInterface(
                                    XPropertySet.class, 
                                                (Object) oxColumnRange));
			xReturn = new EntireColumnsImpl(parent, oxColumnRangeProperties);
		}catch(com.sun.star.uno.Exception e){
			// Any UNO failure while building the range is reported as error 1004, and null is
			// returned if reporting does not end the call.
			DebugHelper.exception(1004,"");
		}
		return xReturn;
	}
	 
	 
}
