/*
 * Declares a scripting collection of borders. It offers Count and Item for reaching a single
 * XBorder, plus the same color, color index, line style and weight accessors that XBorder has,
 * here applied to the collection as a whole.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XBorders extends XHelperInterface {

	/**
	 * UNO type information with Count and Item at positions 0 and 1, then the getter and setter
	 * pairs at positions 2 to 9, all with no flags.
	 */
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("Count", 0, 0),
		new MethodTypeInfo("Item", 1, 0),
		new MethodTypeInfo("getColor", 2, 0),
		new MethodTypeInfo("setColor", 3, 0),
		new MethodTypeInfo("getColorIndex", 4, 0),
		new MethodTypeInfo("setColorIndex", 5, 0),
		new MethodTypeInfo("getLineStyle", 6, 0),
		new MethodTypeInfo("setLineStyle", 7, 0),
		new MethodTypeInfo("getWeight", 8, 0),
		new MethodTypeInfo("setWeight", 9, 0),
	};

	public int Count() throws BasicErrorException;
	
	/**
	 * Index is passed as an int; its base and its range are left to the implementing class.
	 */
	public XBorder Item(final int Index) throws BasicErrorException;

	public int getColor() throws BasicErrorException;

	public void setColor(final int Color) throws BasicErrorException;

	public int getColorIndex() throws BasicErrorException;

	public void setColorIndex(final int ColorIndex) throws BasicErrorException;

	public int getLineStyle() throws BasicErrorException;

	public void setLineStyle(final int LineStyle) throws BasicErrorException;

	public int getWeight() throws BasicErrorException;

	public void setWeight(final int Weight) throws BasicErrorException;

}
