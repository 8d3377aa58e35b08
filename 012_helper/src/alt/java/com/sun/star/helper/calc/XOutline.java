package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Only the setter declares BasicErrorException; the getter does not.
 */
public interface XOutline extends XHelperInterface
{
// 	Property Get SummaryRow() As Long
	int getSummaryRow();

// 	Property Let SummaryRow(ByVal aLong As Long)
	void setSummaryRow(int aLong) throws BasicErrorException;
	
	/**
	 * Indices 0 and 1 follow declaration order.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("getSummaryRow", 0, (short) 0),
		new MethodTypeInfo("setSummaryRow", 1, (short) 0) 		
		};

}
