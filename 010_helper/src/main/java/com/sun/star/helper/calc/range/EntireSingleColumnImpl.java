/*
 * Represents one whole column of a sheet on top of RangeSingleColumnImpl, changing only how its
 * address is formatted.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XColumnRowRange;
import com.sun.star.uno.UnoRuntime;

/**=============================================================================
 * Range covering a single entire column of a spreadsheet
 * ===========================================================================*/

public class EntireSingleColumnImpl extends RangeSingleColumnImpl implements XCalcRange{

	/**
	 * Creates a new instance of EntireSingleColumnImpl
	 */
	public EntireSingleColumnImpl(HelperInterfaceAdaptor parent,XPropertySet oxCellRange) throws BasicErrorException{
		// mxSpreadsheet, read on the next line, is reached only after this superclass constructor
		// has run.
		super(parent,oxCellRange);
        XColumnRowRange oxColumn = (XColumnRowRange)UnoRuntime.queryInterface(
                XColumnRowRange.class, 
                            mxSpreadsheet);
	}


	
	
//***********************************************************************************************************
//***********************************************************************************************************
//************************************ Interface XAddressable implementation *************************************
//***********************************************************************************************************
//***********************************************************************************************************

					    public String Address(Object rowAbsolute,Object columnAbsolute,Object referenceStyle,Object external,Object relativeTo) throws BasicErrorException{
					    	// Uses AddressImpl's column form. When the column spans every sheet
					    	// row, A1 style prints the column symbol on both sides of a colon,
					    	// without dollar signs if columns are relative, and R1C1 style prints
					    	// the bare symbol, such as C4 or C[4]. A column shorter than the sheet
					    	// gets the full range address instead. The workbook and sheet prefix
					    	// is added when external is true.
					    	return AddressImpl.getAddressforColumn(this,rowAbsolute, columnAbsolute, referenceStyle, external, relativeTo);
					    }

//***********************************************************************************************************
//***********************************************************************************************************
//************************************ UNO Helper functions *************************************
//***********************************************************************************************************
//***********************************************************************************************************
  
}
