package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.TablePageBreakData;
import com.sun.star.sheet.XSheetPageBreak;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.table.XColumnRowRange;
import com.sun.star.uno.Any;
import com.sun.star.uno.UnoRuntime;

public abstract class PageBreaksImpl extends HelperInterfaceAdaptor {

	protected XSheetPageBreak mxSheetPageBreak = null;
	protected XSpreadsheet mxAPISpreadsheet = null;
	protected XColumnRowRange mxColumnRowRange = null;
	protected SheetImpl moSheetImpl = null;

	/**
	 * The parent adaptor is expected to be a SheetImpl; the sheet and its column/row view are both
	 * taken from it.
	 */
	public PageBreaksImpl(String scontainerName, HelperInterfaceAdaptor parentAdaptor, XSheetPageBreak xSheetPageBreak)
		throws BasicErrorException
	{
		super(scontainerName, parentAdaptor);
		mxSheetPageBreak = xSheetPageBreak;

		if (parentAdaptor instanceof SheetImpl)
			moSheetImpl = (SheetImpl)parentAdaptor;

		mxAPISpreadsheet = moSheetImpl.getXSpreadsheet();

		mxColumnRowRange = (XColumnRowRange)
			UnoRuntime.queryInterface(XColumnRowRange.class, mxAPISpreadsheet);
	}

	/**
	 * Counts only the breaks whose position lies within the used range of the sheet, from the
	 * start to the end that the subclass derives.
	 */
	public int Count() throws BasicErrorException
	{
		XRange oXRange = null;
		HelperInterfaceAdaptor oParentAdaptor = super.getParentAdaptor();
		if (oParentAdaptor instanceof SheetImpl)
			oXRange = moSheetImpl.UsedRange();

		int StartofRange = getAPIStartofRange(oXRange);
		int EndIndexOfRange = getAPIEndIndexofRange(oXRange, StartofRange);

		int apitotalpagebreaks = 0;

		// The early stop below relies on this array being in ascending position order.
		TablePageBreakData[] allbreaks = getAllPageBreaks();
		for (int pagebreakindex = 0; pagebreakindex < allbreaks.length; pagebreakindex++)
		{
			int pos = allbreaks[pagebreakindex].Position;
			// only pagebreaks inside the used range are counted
			if (pos > EndIndexOfRange)
				break; // done
			if (pos >= StartofRange)
				apitotalpagebreaks++;
		}
		return apitotalpagebreaks;
	}

	/**
	 * calculate the APIstartofRange depending on
	 * parent page (like column or row)
	 * range == usedrange!
	*/
	protected abstract int getAPIStartofRange(XRange oXRange)
		throws BasicErrorException;

	/**
	 * calculate the EndofRange depending on
	 * parent page (like column or row)
	 * range == usedrange!
	*/
	protected abstract int getAPIEndIndexofRange(XRange oXRange, int apistartofrange)
		throws BasicErrorException;

	protected abstract TablePageBreakData[] getAllPageBreaks();
	protected abstract XIndexAccess getRowColContainer();

	protected class RangePageBreak {
		public RangePageBreak(XPropertySet xRowColPropertySet, int nRowColIndex) {
			this.xRowColPropertySet = xRowColPropertySet;
			this.nRowColIndex = nRowColIndex;
		}
		public XPropertySet xRowColPropertySet;
		// the Rowcolindex is the position of the affected Row/Column
		// in an Index-based container
		// The index starts with 0 !!!
		public int nRowColIndex;
	}

	/**
	 * Returns the break at a 0-based index, counted only among breaks inside the used range, or
	 * null if there is none.
	 */
	protected TablePageBreakData getTablePageBreakData(int index)
		throws BasicErrorException
	{
		TablePageBreakData oRet = null;
		// Starts at -1 so that the first break inside the range gets index 0. For example, with
		// breaks at 2, 5 and 9 and a range starting at 4, index 0 gives the break at 5.
		int apitotalpagebreaks = -1;

		XRange oXRange = null;
		HelperInterfaceAdaptor oParentAdaptor = super.getParentAdaptor();
		if (oParentAdaptor instanceof SheetImpl)
			oXRange = moSheetImpl.UsedRange();

		int StartofRange = getAPIStartofRange(oXRange);
		int EndIndexOfRange = getAPIEndIndexofRange(oXRange, StartofRange);
		TablePageBreakData[] allbreaks = getAllPageBreaks();
		for (int pagebreakindex = 0; pagebreakindex < allbreaks.length; pagebreakindex++)
		{
			TablePageBreakData oTablePageBreakData = allbreaks[pagebreakindex];
			int pos = oTablePageBreakData.Position;
			if (pos >= StartofRange)
				apitotalpagebreaks++;
			// A break past the end of the range, reached before the index is found, is reported as
			// error 1004.
			if (pos > EndIndexOfRange)	// index is below the used range
			{
				// we ran out of range
				DebugHelper.exception(1004, "");
				oTablePageBreakData = null;
				break;
			}
			if (apitotalpagebreaks == index)
			{
				oRet = oTablePageBreakData;
				break;
			}
		}

		return oRet;
	}

	// a RowPageBreak or ColumnPageBreak for the row/column where the given range starts
	protected RangePageBreak getRangePageBreak(Object oRangeObj) throws BasicErrorException
	{
		RangePageBreak oRet = null;
		// on OOo, we only support full column/row
		int pos = 0;
		try {
			// The argument must be an Any; only a wrapped XRange produces a result.
			Object oObj = ((Any)oRangeObj).getObject();
			if (oObj instanceof XRange)
			{
				// we have to find the callee range which triggered
				// the PageBreak
				pos = getAPIStartofRange((XRange)oObj);
				// get the index container
				XIndexAccess oXIndexAccess = getRowColContainer();
				XPropertySet oXPropertySet = (XPropertySet)UnoRuntime.queryInterface(
					XPropertySet.class, oXIndexAccess.getByIndex(pos));
				oRet = new RangePageBreak(oXPropertySet, pos);
			}
		} catch (com.sun.star.uno.Exception e) {
		}

		// Reached with null for a non-range argument, or after a UNO failure swallowed above.
		if (oRet == null)
		{
			// either an unsupported type or the index of the range has no active RowCol
			// e.g. placed a PageBreak into a Row where no rowPageBreak was possible
			DebugHelper.exception(1004, "");
		}

		return oRet;
	}

	// a RowPageBreak or ColumnPageBreak
	protected RangePageBreak getRangePageBreak(int pos) throws BasicErrorException
	{
		// only col/row breaks make sense in OOo, so we can naively assume now that we handle whole rows/cols

		// pos is the position of the pagebreak (counting starts at 1), while
		// the indexBasedContainer which contains all XRowColPropertySets
		// starts with element 0

		RangePageBreak oRet = null;
		try {
			// Count() and getTablePageBreakData each read the used range and the break list again.
			if (pos <= Count() && pos > 0)
			{
				TablePageBreakData TablePageBreakData = getTablePageBreakData(pos - 1);

				// get the index container
				XIndexAccess oXIndexAccess = getRowColContainer();

				// both indexes here are numbers starting with 0
				int index = TablePageBreakData.Position;
				if (index < oXIndexAccess.getCount() && index > -1)
				{
					XPropertySet oXPropertySet = (XPropertySet)UnoRuntime.queryInterface(
						XPropertySet.class, oXIndexAccess.getByIndex(index));
					oRet = new RangePageBreak(oXPropertySet, index);
				}
			}
		} catch (com.sun.star.uno.Exception e) {
		}

		if (oRet == null)
		{
			// either an unsupported type or the index of the range has no active RowCol
			// e.g. placed a PageBreak into a Row where no rowPageBreak was possible
			DebugHelper.exception(1004, "");
		}

		return oRet;
	}
}
