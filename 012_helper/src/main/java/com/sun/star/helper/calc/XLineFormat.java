package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Weight, Style and DashStyle are Basic Double or Long values but are passed as short. Weight
 * therefore carries only whole numbers, and every one of these must fit -32768 to 32767. ForeColor
 * and BackColor are passed as XColorFormat objects.
 */
public interface XLineFormat extends XHelperInterface
{
// 	Public Property Get Weight() As Double
	short getWeight() throws BasicErrorException;

// 	Public Property Let Weight(ByVal aDou As Double)
	void setWeight(short aDou) throws BasicErrorException;

// 	Public Property Get Visible() As Boolean
	boolean getVisible() throws BasicErrorException;

// 	Public Property Let Visible(ByVal aBool As Boolean)
	void setVisible(boolean aBool) throws BasicErrorException;

// 	Public Property Get Transparency() As Double
	double getTransparency() throws BasicErrorException;

// 	Public Property Let Transparency(ByVal aDou As Double)
	void setTransparency(double aDou) throws BasicErrorException;

// 	Property Get Style() As Long
	short getStyle() throws BasicErrorException;

// 	Property Let Style(ByVal aLong As Long)
	void setStyle(short aLong) throws BasicErrorException;

// 	Property Get ForeColor() As ColorFormat
	XColorFormat getForeColor();

// 	Property Let ForeColor(ByVal aColorFormat As ColorFormat)
	void setForeColor(XColorFormat aColorFormat) throws BasicErrorException;

// 	Property Get BackColor() As ColorFormat
	XColorFormat getBackColor();

// 	Property Let BackColor(ByVal aColorFormat As ColorFormat)
	void setBackColor(XColorFormat aColorFormat) throws BasicErrorException;

//     Property Get DashStyle() As Long
	short getDashStyle() throws BasicErrorException;

// 	Property Let DashStyle(ByVal aLong As Long)
	void setDashStyle(short aLong) throws BasicErrorException;
	
	/**
	 * Indices 0 to 13 follow declaration order; all flags are 0 because no result is Object.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("getWeight", 0, (short) 0),
		new MethodTypeInfo("setWeight", 1, (short) 0),
		new MethodTypeInfo("getVisible", 2, (short) 0),
		new MethodTypeInfo("setVisible", 3, (short) 0),
		new MethodTypeInfo("getTransparency", 4, (short) 0),
		new MethodTypeInfo("setTransparency", 5, (short) 0),
		new MethodTypeInfo("getStyle", 6, (short) 0),
		new MethodTypeInfo("setStyle", 7, (short) 0),
		new MethodTypeInfo("getForeColor", 8, (short) 0),
		new MethodTypeInfo("setForeColor", 9, (short) 0),
		new MethodTypeInfo("getBackColor", 10, (short) 0),
		new MethodTypeInfo("setBackColor", 11, (short) 0),
		new MethodTypeInfo("getDashStyle", 12, (short) 0),
		new MethodTypeInfo("setDashStyle", 13, (short) 0) 		
		};

	
}
