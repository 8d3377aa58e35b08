/*
 * Outline settings for a parent helper object, where the summary row position is fixed: the getter
 * reports a constant and the setter only rejects one value.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;

public class OutlineImpl extends HelperInterfaceAdaptor 
	implements XOutline
{
	protected final static String __serviceName = "com.sun.star.helper.calc.Outline";
	
	/**
	 * Constructor
	 * 
	 * @param parentService
	 */
	public OutlineImpl(HelperInterfaceAdaptor parentService)
	{		
		super(__serviceName, parentService);
	}
	
	public  int  getSummaryRow()
		throws BasicErrorException
	{
		// Always 1, whatever setSummaryRow was given.
		return 1;
	}
	
	/**
	 * Values other than 0 are accepted and ignored.
	 */
	public  void  setSummaryRow(int SummaryRow)
		throws BasicErrorException
	{
		// summary rows above the detail are not supported
		if (SummaryRow == 0)
			DebugHelper.exception(
				976,
				"SummaryRow = xlAbove or xlSummaryAbove");
	}
}
