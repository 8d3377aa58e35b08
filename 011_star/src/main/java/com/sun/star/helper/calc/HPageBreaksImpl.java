package com.sun.star.helper.calc;

import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.TablePageBreakData;
import com.sun.star.sheet.XSheetPageBreak;
import com.sun.star.uno.UnoRuntime;

public class HPageBreaksImpl extends PageBreaksImpl implements XHPageBreaks{
	
	protected final static String __serviceName = "com.sun.star.helper.calc.HPageBreaks";
	
	
	/** constructor
	 * 
	 * @param parent
	 * @param spb
	 * @throws BasicErrorException
	 */    
	public HPageBreaksImpl(HelperInterfaceAdaptor parent, XSheetPageBreak spb) throws BasicErrorException
	{
		super(__serviceName, parent, spb);
	}
	
	/** This method is used determine the start of the range in order to 
	 * access the data provided by XSheetPageBreak.
	 * 
	 * HPageBreaks uses rows, so this method provides the row offset
	 * 
	 * @param selectedRange
	 * @return
	 * @throws BasicErrorException
	 * 
	 */
	protected int getAPIStartofRange(XRange selectedRange) throws BasicErrorException
	{
		// The range reports a 1-based row, but XSheetPageBreak data is 0-based, so row 5 gives
		// start index 4.
		return selectedRange.getRow() - 1;
	}
	
	/** get the End index of range in order to access 
	 * 
	 * @param selectedRange
	 * @return
	 * @throws BasicErrorException
	 */
	protected int getAPIEndIndexofRange(XRange selectedRange, int startIndex) throws BasicErrorException
	{
		// The result is one past the last row of the range. A range starting at row 5 with three
		// rows gives start 4 and end 7, covering indexes 4 to 6.
		return startIndex + selectedRange.Rows().getCount();
	}
		
	
	/** This method provides the row page breaks of the sheet.
	 *    
	 * @return
	 */
	protected TablePageBreakData[] getAllPageBreaks()
	{
		return mxSheetPageBreak.getRowPageBreaks();
	}
	
	/**
	 * 
	 * @return XIndexAccess to access to navigate through PageBreaks on rows.
	 */
	protected XIndexAccess getRowColContainer()
	{
		return (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, 
		                mxColumnRowRange.getRows());
	}
	
	/**
	 * Item and Add share the lookup in PageBreaksImpl. The returned wrapper is bound to the row's
	 * property set and row index.
	 */
	public XHPageBreak Item(int index) throws BasicErrorException{
		PageBreaksImpl.RangePageBreak rpb = super.getRangePageBreak(index);
		return new HPageBreakImpl(moSheetImpl, rpb.xRowColPropertySet,rpb.nRowColIndex);
	}
	
	public XHPageBreak Add(Object before) throws BasicErrorException{
		PageBreaksImpl.RangePageBreak rpb = super.getRangePageBreak(before);
		HPageBreakImpl oBreak = new HPageBreakImpl(moSheetImpl, rpb.xRowColPropertySet,rpb.nRowColIndex);
		oBreak.setType(HPageBreakImpl.xlPageBreakManual);
		return oBreak;
	}
}
