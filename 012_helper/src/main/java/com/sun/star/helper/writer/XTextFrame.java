/*
 * Describes a text frame whose parent is an XShape. TextRange gives the frame's text as an XRange,
 * and four getter and setter pairs read and write its bottom, top, left and right margins as
 * floats. Every method except getParent declares BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XTextFrame extends XHelperInterface {
	XShape getParent();

	XRange TextRange() throws BasicErrorException;

	float getMarginBottom() throws BasicErrorException;

	void setMarginBottom(float value) throws BasicErrorException;;

	float getMarginTop() throws BasicErrorException;

	void setMarginTop(float value) throws BasicErrorException;

	float getMarginLeft() throws BasicErrorException;

	void setMarginLeft(float value) throws BasicErrorException;

	float getMarginRight() throws BasicErrorException;

	void setMarginRight(float value) throws BasicErrorException;

	/**
	 * Margin entries come in getter-then-setter order in slots 2 through 9; keep this order
	 * aligned with the declarations when adding a method.
	 */
	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getParent", 0, 0),
			new MethodTypeInfo("TextRange", 1, 0),

			new MethodTypeInfo("getMarginBottom", 2, 0),
			new MethodTypeInfo("setMarginBottom", 3, 0),

			new MethodTypeInfo("getMarginTop", 4, 0),
			new MethodTypeInfo("setMarginTop", 5, 0),

			new MethodTypeInfo("getMarginLeft", 6, 0),
			new MethodTypeInfo("setMarginLeft", 7, 0),

			new MethodTypeInfo("getMarginRight", 8, 0),
			new MethodTypeInfo("setMarginRight", 9, 0)

	};

}
