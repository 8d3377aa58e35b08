package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Add is a Basic property getter that yields a Chart, so it takes no arguments.
 */
public interface XCharts extends XHelperInterface
{
// 	Public Property Get Add() As Chart
	XChart Add();

// 	Public Property Get ActiveChart() As Chart
	XChart getActiveChart();

    
// 	Property Get Count() As Long
	int getCount() throws BasicErrorException;
	
	/**
	 * Indices 0 to 2 follow declaration order.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("Add", 0, (short) 0),
		new MethodTypeInfo("getActiveChart", 1, (short) 0),
		new MethodTypeInfo("getCount", 2, (short) 0) 		
		};
			    

}
