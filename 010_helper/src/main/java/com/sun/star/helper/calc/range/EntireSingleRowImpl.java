/*
 * Represents one whole row of a sheet on top of RangeSingleRowImpl, turning Autofit into an error
 * and formatting its address in row form. It implements Constants to reach the shared error
 * message strings.
 */
package com.sun.star.helper.calc.range;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.XCalcRange;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.XColumnRowRange;
import com.sun.star.uno.UnoRuntime;

/**=============================================================================
 * Range covering a single entire row of a spreadsheet
 * ===========================================================================*/

public class EntireSingleRowImpl extends RangeSingleRowImpl implements XCalcRange, Constants{


	/**
	 * Creates a new instance of EntireSingleRowImpl
	 */
	public EntireSingleRowImpl(HelperInterfaceAdaptor parent,XPropertySet oxCellRange) throws BasicErrorException{
		// mxSpreadsheet, read by the query below, is reached only after this superclass
		// constructor has run.
		super(parent,oxCellRange);

        XColumnRowRange oxColumn = (XColumnRowRange)UnoRuntime.queryInterface(
                XColumnRowRange.class, 
                            mxSpreadsheet);
	}

//***********************************************************************************************************
//***********************************************************************************************************
//************************************ Interface XRange implementation *************************************
//***********************************************************************************************************
//***********************************************************************************************************

	//--------------------------------------------Format------------------------------------------
	/**
	 * Not supported here; always raises an error
	 */
	public XCalcRange Autofit() throws BasicErrorException {
		// Autofit on this range is rejected with error 1004 and the columns-and-rows-only message;
		// null is returned if reporting does not end the call.
		DebugHelper.exception(1004, STR_ERRORMESSAGE_APPLIESTOROWCOLUMNSONLY);
					return null;
				}



//***********************************************************************************************************
//***********************************************************************************************************
//************************************ Interface XAddressable implementation *************************************
//***********************************************************************************************************
//***********************************************************************************************************

					    public String Address(Object rowAbsolute,Object columnAbsolute,Object referenceStyle,Object external,Object relativeTo) throws BasicErrorException{
					    	// Uses AddressImpl's row form. A row spanning every sheet column
					    	// prints in A1 style as the row symbol on both sides of a colon, e.g.
					    	// $5:$5 for UNO row 4, or 5:5 when rows are relative; R1C1 style
					    	// prints R5 or R[5]. A row narrower than the sheet gets the full range
					    	// address, and the workbook and sheet prefix is added when external is
					    	// true.
					    	return AddressImpl.getAddressforRow(this,rowAbsolute, columnAbsolute, referenceStyle, external, relativeTo);
					    }


//***********************************************************************************************************
//***********************************************************************************************************
//************************************ UNO Helper functions *************************************
//***********************************************************************************************************
//***********************************************************************************************************
  
}
