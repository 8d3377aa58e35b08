package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * TwoColorGradient's style and variant are Basic Longs but are passed as short, so only -32768 to
 * 32767 fits. ForeColor and BackColor are passed as XColorFormat objects, not packed ints.
 */
public interface XFillFormat extends XHelperInterface
{
// 	Property Get Visible() As Boolean
	boolean getVisible() throws BasicErrorException;

// 	Property Let Visible(ByVal aIn As Boolean)
	void setVisible(boolean aIn) throws BasicErrorException;

// 	Public Sub TwoColorGradient(ByVal style As Long, ByVal variant As Long)
	void TwoColorGradient(short style, short variant) throws BasicErrorException;

// 	Public Property Get Transparency() As Double
	double getTransparency() throws BasicErrorException;

// 	Public Property Let Transparency(ByVal aDou As Double)
	void setTransparency(double aDou) throws BasicErrorException;

// 	Property Get ForeColor() As ColorFormat
	XColorFormat getForeColor();

// 	Property Let ForeColor(ByVal aCol As ColorFormat)
	void setForeColor(XColorFormat aCol) throws BasicErrorException;

// 	Property Get BackColor() As ColorFormat
	XColorFormat getBackColor();

// 	Property Let BackColor(ByVal aCol As ColorFormat)
	void setBackColor(XColorFormat aCol) throws BasicErrorException;
	
	/**
	 * Indices 0 to 8 follow declaration order; all flags are 0 because no result is Object.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("getVisible", 0, (short) 0),
		new MethodTypeInfo("setVisible", 1, (short) 0),
		new MethodTypeInfo("TwoColorGradient", 2, (short) 0),
		new MethodTypeInfo("getTransparency", 3, (short) 0),
		new MethodTypeInfo("setTransparency", 4, (short) 0),
		new MethodTypeInfo("getForeColor", 5, (short) 0),
		new MethodTypeInfo("setForeColor", 6, (short) 0),
		new MethodTypeInfo("getBackColor", 7, (short) 0),
		new MethodTypeInfo("setBackColor", 8, (short) 0) 		
		};

	
}
