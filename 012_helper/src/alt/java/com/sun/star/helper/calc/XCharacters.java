package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Text of a cell together with its font. Every member may raise BasicErrorException back to the
 * Basic caller.
 */
public interface XCharacters extends XHelperInterface
{
// 	Property Get Text() As String
	String getText() throws BasicErrorException;

// 	Property Let Text(ByVal aArg1 As String)
	void setText(String aArg1) throws BasicErrorException;

// 	Public Property Get Font() As CalcFont
	XCalcFont Font() throws BasicErrorException;
	
	/**
	 * Indices 0 to 2 follow declaration order; no result is an any, so all flags are 0.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("getText", 0, (short) 0),
		new MethodTypeInfo("setText", 1, (short) 0),
		new MethodTypeInfo("Font", 2, (short) 0) 		
		};

}
