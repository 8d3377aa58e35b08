package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Named ranges. Add's RefersTo and Visible are optional Basic Variants, so they are passed as
 * Object.
 */
public interface XNames extends XHelperInterface
{
// 	Property Get Count() As Long
	int Count();

// 	Public Sub Add(ByVal aName As String, Optional RefersTo As Variant, Optional Visible As Variant)
	void Add(String aName, Object RefersTo, Object Visible)
		throws BasicErrorException;
	
	/**
	 * Indices 0 and 1 follow declaration order.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("Count", 0, (short) 0),
		new MethodTypeInfo("Add", 1, (short) 0) 		
		};

}
