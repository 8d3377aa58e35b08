package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Add takes position and size as doubles in Left, Top, Width, Height order. Item accepts a
 * Variant, so its key arrives as Object.
 */
public interface XChartObjects extends XHelperInterface
{
// 	Public Function add(Left As Double, Top As Double, Width As Double, Height As Double) As ChartObject
	XChartObject Add(double Left, double Top, double Width, double Height) throws BasicErrorException;

// 	Property Get Count() As Long
	int getCount() throws BasicErrorException;

// 	Public Property Get Item(ByVal aObj As Variant) As ChartObject
	XChartObject Item(Object aObj) throws BasicErrorException;

// 	Public Function Delete()
	void Delete();
	
	/**
	 * Indices 0 to 3 follow declaration order; all flags are 0 because no result is Object.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("Add", 0, (short) 0),
		new MethodTypeInfo("getCount", 1, (short) 0),
		new MethodTypeInfo("Item", 2, (short) 0),
		new MethodTypeInfo("Delete", 3, (short) 0) 		
		};

}
