package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.constant.XlPageBreak;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;

/**
 * Wraps one row or column break through its IsStartOfNewPage property. Constructing the wrapper
 * leaves the break as it is; only Add makes one.
 */
public class PageBreakImpl extends HelperInterfaceAdaptor 
	implements XPageBreak, XlPageBreak
{
		
	protected XPropertySet mxRowColPropertySet;
	protected SheetImpl moSheetImpl;
	
	public PageBreakImpl(String id, SheetImpl oSheetImpl, XPropertySet xRowColPropertySet, int nIndex) 
		throws BasicErrorException
	{
		super(id, oSheetImpl);
		moSheetImpl = oSheetImpl;
		mxRowColPropertySet = xRowColPropertySet;
	}
	/**
	 * 
	 * @return the property set corresponding to the page break 
	 * 			referenced by this object. This is for internal use.
	 */
	public XPropertySet getXPropertySet()
	{
		return mxRowColPropertySet;
	}

	public  void  Delete()
		throws BasicErrorException{
		try {

			// Only the property is cleared.
			mxRowColPropertySet.setPropertyValue("IsStartOfNewPage", Boolean.FALSE);		
			
		}catch ( com.sun.star.uno.Exception e ) {
		    	DebugHelper.exception( 1004, "" );
		}
	}	
    
	public  void  setType(int Type)
		throws BasicErrorException{
		try {
			// Values other than the three xlPageBreak constants give error 1004. None clears the
			// break, while Automatic and Manual both set it.
			if ( Type!=xlPageBreakAutomatic && 
				 Type!=xlPageBreakManual &&
				 Type!=xlPageBreakNone  )
				 DebugHelper.exception( 1004, "" );
			else if ( Type == xlPageBreakNone ) {
				mxRowColPropertySet.setPropertyValue("IsStartOfNewPage", Boolean.FALSE);		
			}
			else {
				mxRowColPropertySet.setPropertyValue("IsStartOfNewPage", Boolean.TRUE);
			}
		}catch ( com.sun.star.uno.Exception e ) {
		    	DebugHelper.exception( 1004, "" );
		}
	}
	
	public  int  getType()
		throws BasicErrorException{
		boolean bManual = true;
		boolean bAutomatic = false;
		try {
		bManual = AnyConverter.toBoolean(mxRowColPropertySet.getPropertyValue("IsStartOfNewPage"));
		
		// A break reads as manual when the row or column has its own manual break, else as
		// automatic; no break reads as xlPageBreakNone.
		if ( bManual ) {
			bAutomatic = !AnyConverter.toBoolean(mxRowColPropertySet.getPropertyValue("IsManualPageBreak"));
		}
		else {
			return xlPageBreakNone;
		}
		}catch ( com.sun.star.uno.Exception e ) {
		    	DebugHelper.exception( 1004, "" );
		}
		
		return bAutomatic ? xlPageBreakAutomatic : xlPageBreakManual;
	}
	

	public  XRange  Location()
		throws BasicErrorException{
		try {
			RangeHelperImpl oRangeHelper = new RangeHelperImpl(moSheetImpl);
			// The location is the row or column range resolved from the stored property set.
			return oRangeHelper.getRange(mxRowColPropertySet);
		}catch ( com.sun.star.uno.Exception e ) {
		    	DebugHelper.exception( 1004, "" );
		}
		return null;	
	}
}
