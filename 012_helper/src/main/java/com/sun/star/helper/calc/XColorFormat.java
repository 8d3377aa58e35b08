package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * RGB packs as Red + (Green + Blue * 256) * 256. For example, red 255, green 128, blue 0 gives 255
 * + 128 * 256 = 33023. A channel above 255 spills into the next one.
 */
public interface XColorFormat extends XHelperInterface
{
// /*!
// Visual Basic for Applications (RGB)
// @ovr Red + (Green + (Blue * 256)) * 256
// !*/
//  Property Get RGB() As Long
	int getRGB() throws BasicErrorException;

//  Property Let RGB(ByVal aInt As Long)
	void setRGB(int aInt) throws BasicErrorException;

// /*!
// It returns the scheme color whose index is equal to SchemeColor
// @loop Color_Index_Values,: Index for black  at Color_Index_0
// Index for white  at Color_Index_1
// Index for dark blue  at Color_Index_2
// Index for bright yellow (green)  at Color_Index_3
// Index for violet  at Color_Index_4
// Index for dark red  at Color_Index_5
// Index for cyan  at Color_Index_6
// Index for light gray  at Color_Index_7
// Index for gray  at Color_Index_8
// Index for blue  at Color_Index_9
// Index for green  at Color_Index_10
// Index for purple  at Color_Index_11
// Index for red (brigth)  at Color_Index_12
// Index for turquoise  at Color_Index_13
// Index for blue brilliant  at Color_Index_14
// !*/
// 	Property Get SchemeColor() As Long
	int getSchemeColor() throws BasicErrorException;

// 	Property Let SchemeColor(ByVal aInt As Long)
	void setSchemeColor(int aInt) throws BasicErrorException;
	
	/**
	 * Indices 0 to 3 follow declaration order; all flags are 0.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("getRGB", 0, (short) 0),
		new MethodTypeInfo("setRGB", 1, (short) 0),
		new MethodTypeInfo("getSchemeColor", 2, (short) 0),
		new MethodTypeInfo("setSchemeColor", 3, (short) 0) 		
		};

}
