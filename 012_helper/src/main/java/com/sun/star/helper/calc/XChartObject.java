package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Chart as an embedded object on a sheet: its name, its chart, and Delete.
 */
public interface XChartObject extends XHelperInterface
{
// 	Property Get Chart() As Chart
	XChart getChart() throws BasicErrorException;
// 	Public Sub Delete()
	void Delete() throws BasicErrorException;

// 	Property Get Name() As String
	String getName();

// 	Property Let Name(ByVal aStr As String)
	void setName(String aStr);
	
	/**
	 * Indices 0 to 3 follow declaration order; reordering the methods means renumbering these
	 * entries.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("getChart", 0, (short) 0),
		new MethodTypeInfo("Delete", 1, (short) 0),
		new MethodTypeInfo("getName", 2, (short) 0),
		new MethodTypeInfo("setName", 3, (short) 0) 		
		};

}
