package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Cell format reached from Basic. NumberFormat and NumberFormatLocal are separate properties, each
 * read and written as its own string. Indent level, alignment and orientation are passed as int.
 * MergeCells is a Variant here, unlike the boolean in XCalcRows, so both its getter and setter use
 * Object.
 */
public interface XFormat extends XHelperInterface
{
// /*!
// Border states
// @loop XlBordersIndex,
// @ovr xlDiagonalDown Index for diagonal border the background of which descends to the right
// @ovr xlDiagonalUp Index for diagonal border the background of which ascends to the right
// @ovr xlEdgeLeft Index for left border
// @ovr xlEdgeTop Index for top border
// @ovr xlEdgeBottom Index for bottom border
// @ovr xlEdgeRight Index for right border
// @ovr xlInsideVertical Index for inner vertical borders
// @ovr xlInsideHorizontal  Index for inner horizontal borders
// !*/
// 	Public Property Get Borders() As Borders
	XCalcBorders Borders() throws BasicErrorException;


// 	Public Property Get Font() As CalcFont
	XCalcFont Font() throws BasicErrorException;

// 	Public Property Get Interior() As CalcInterior
	XCalcInterior Interior() throws BasicErrorException;

    
// 	Public Property Let NumberFormat(ByVal aStr As String)
	void setNumberFormat(String aStr) throws BasicErrorException;

// 	Public Property Get NumberFormat() As String
	String getNumberFormat() throws BasicErrorException;


// 	Public Property Let NumberFormatLocal(ByVal aStr As String)
	void setNumberFormatLocal(String aStr) throws BasicErrorException;

// 	Public Property Get NumberFormatLocal() As String
	String getNumberFormatLocal() throws BasicErrorException;


// 	Public Property Let IndentLevel(ByVal aLong As Long)
	void setIndentLevel(int aLong) throws BasicErrorException;

// 	Public Property Get IndentLevel() As Long
	int getIndentLevel() throws BasicErrorException;
// 	Public Property Let HorizontalAlignment(ByVal aLong As Long)
	void setHorizontalAlignment(int aLong) throws BasicErrorException;

// 	Public Property Get HorizontalAlignment() As Long
	int getHorizontalAlignment() throws BasicErrorException;


// 	Public Property Let VerticalAlignment(ByVal aLong As Long)
	void setVerticalAlignment(int aLong) throws BasicErrorException;

// 	Public Property Get VerticalAlignment() As Long
	int getVerticalAlignment() throws BasicErrorException;

// 	Public Property Let Orientation(ByVal aLong As Long)
	void setOrientation(int aLong) throws BasicErrorException;

// 	Public Property Get Orientation() As Long
	int getOrientation() throws BasicErrorException;

// 	Public Property Let WrapText(ByVal aBool As Boolean)
	void setWrapText(boolean aBool) throws BasicErrorException;

// 	Public Property Get WrapText() As Boolean
	boolean getWrapText() throws BasicErrorException;


// 	Public Property Let Locked(ByVal aBool As Boolean)
	void setLocked(boolean aBool) throws BasicErrorException;

// 	Public Property Get Locked() As Boolean
	boolean getLocked() throws BasicErrorException;


// 	Public Property Let FormulaHidden(ByVal aBool As Boolean)
	void setFormulaHidden(boolean aBool) throws BasicErrorException;

// 	Public Property Get FormulaHidden() As Boolean
	boolean getFormulaHidden() throws BasicErrorException;


// 	Public Property Let MergeCells(ByVal aVar As Variant)
	void setMergeCells(Object aVar) throws BasicErrorException;

// 	Public Property Get MergeCells() As Variant
	Object getMergeCells() throws BasicErrorException;
	
	/**
	 * Indices 0 to 22 must equal declaration order, so a new method either goes last or shifts
	 * every later index. getMergeCells carries 64 (TypeInfo.ANY) because its Object result is a
	 * UNO any. setMergeCells stays 0, since the flag describes only the result.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("Borders", 0, (short) 0),
		new MethodTypeInfo("Font", 1, (short) 0),
		new MethodTypeInfo("Interior", 2, (short) 0),
		new MethodTypeInfo("setNumberFormat", 3, (short) 0),
		new MethodTypeInfo("getNumberFormat", 4, (short) 0),
		new MethodTypeInfo("setNumberFormatLocal", 5, (short) 0),
		new MethodTypeInfo("getNumberFormatLocal", 6, (short) 0),
		new MethodTypeInfo("setIndentLevel", 7, (short) 0),
		new MethodTypeInfo("getIndentLevel", 8, (short) 0),
		new MethodTypeInfo("setHorizontalAlignment", 9, (short) 0),
		new MethodTypeInfo("getHorizontalAlignment", 10, (short) 0),
		new MethodTypeInfo("setVerticalAlignment", 11, (short) 0),
		new MethodTypeInfo("getVerticalAlignment", 12, (short) 0),
		new MethodTypeInfo("setOrientation", 13, (short) 0),
		new MethodTypeInfo("getOrientation", 14, (short) 0),
		new MethodTypeInfo("setWrapText", 15, (short) 0),
		new MethodTypeInfo("getWrapText", 16, (short) 0),
		new MethodTypeInfo("setLocked", 17, (short) 0),
		new MethodTypeInfo("getLocked", 18, (short) 0),
		new MethodTypeInfo("setFormulaHidden", 19, (short) 0),
		new MethodTypeInfo("getFormulaHidden", 20, (short) 0),
		new MethodTypeInfo("setMergeCells", 21, (short) 0),
		new MethodTypeInfo("getMergeCells", 22, (short) 64) 		
		};

	
}
