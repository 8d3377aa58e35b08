/*
 * Declares the scripting view of one border, with integer get and set pairs for its color, color
 * index, line style and weight.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XBorder extends XHelperInterface {

	/**
	 * UNO type information listing each getter just before its setter, at positions 0 to 7 with no
	 * flags.
	 */
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getColor", 0, 0),
		new MethodTypeInfo("setColor", 1, 0),
		new MethodTypeInfo("getColorIndex", 2, 0),
		new MethodTypeInfo("setColorIndex", 3, 0),
		new MethodTypeInfo("getLineStyle", 4, 0),
		new MethodTypeInfo("setLineStyle", 5, 0),
		new MethodTypeInfo("getWeight", 6, 0),
		new MethodTypeInfo("setWeight", 7, 0),
	};

	/**
	 * Each getter returns an int and each matching setter takes an int, and any of them can raise
	 * BasicErrorException.
	 */
	public int getColor() throws BasicErrorException;

	public void setColor(final int Color) throws BasicErrorException;

	public int getColorIndex() throws BasicErrorException;

	public void setColorIndex(final int ColorIndex) throws BasicErrorException;

	public int getLineStyle() throws BasicErrorException;

	public void setLineStyle(final int LineStyle) throws BasicErrorException;

	public int getWeight() throws BasicErrorException;

	public void setWeight(final int Weight) throws BasicErrorException;

}
