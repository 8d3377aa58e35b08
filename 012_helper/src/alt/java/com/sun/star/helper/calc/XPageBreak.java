package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Single page break. Type is passed as int; Location returns the range the break belongs to.
 */
public interface XPageBreak extends XHelperInterface
{
// 	Public Sub Delete()
	void Delete() throws BasicErrorException;

// 	Public Property Let Type(ByVal aNewType As Long)
// 	Public Property Get Type() As Long
	void setType(int aNewType) throws BasicErrorException;

	int getType() throws BasicErrorException;
    
// 	Public Property Get Location() As CalcRange
	XCalcRange Location() throws BasicErrorException;
	
	/**
	 * Indices 0 to 3 follow declaration order.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("Delete", 0, (short) 0),
		new MethodTypeInfo("setType", 1, (short) 0),
		new MethodTypeInfo("getType", 2, (short) 0),
		new MethodTypeInfo("Location", 3, (short) 0) 		
		};

}
