package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Label of a chart data point; both members are read-only from Basic.
 */
public interface XDataLabel extends XHelperInterface
{
// 	Property Get Text() As String
	String Text() throws BasicErrorException;

// 	Property Get Name() As String
	String Name();
	
	/**
	 * Indices 0 and 1 follow declaration order.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("Text", 0, (short) 0),
		new MethodTypeInfo("Name", 1, (short) 0) 		
		};

}
