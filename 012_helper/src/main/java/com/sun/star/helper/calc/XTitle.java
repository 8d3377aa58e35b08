/*
 * Declares the scripting interface of a title object: its interior and font, its text and
 * per-character access, its top and left position as doubles, and its orientation as an int. Each
 * value is read and written through a getter and setter pair.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XTitle extends com.sun.star.helper.XHelperInterface {

	/**
	 * Indices 0 to 10 follow the declaration order below and must stay aligned with it if members
	 * change; no entry sets a flag.
	 */
	static final TypeInfo UNOTYPEINFO[] = { 
		new MethodTypeInfo("Interior", 0, 0),
		new MethodTypeInfo("Font", 1, 0),
		new MethodTypeInfo("setText", 2, 0),
		new MethodTypeInfo("getText", 3, 0),
		new MethodTypeInfo("Characters", 4, 0),
		new MethodTypeInfo("setTop", 5, 0),
		new MethodTypeInfo("getTop", 6, 0),
		new MethodTypeInfo("setLeft", 7, 0),
		new MethodTypeInfo("getLeft", 8, 0),
		new MethodTypeInfo("setOrientation", 9, 0),
		new MethodTypeInfo("getOrientation", 10, 0) 
	};

	XCalcInterior Interior() throws BasicErrorException;

	XCalcFont Font() throws BasicErrorException;

	// Text
	void setText(String text) throws BasicErrorException;

	String getText() throws BasicErrorException;

	// Characters
	XCharacters Characters() throws BasicErrorException;

	// Top
	void setTop(double value) throws BasicErrorException;

	double getTop() throws BasicErrorException;

	// Left
	void setLeft(double value) throws BasicErrorException;

	double getLeft() throws BasicErrorException;

	// Orientation
	void setOrientation(int value) throws BasicErrorException;

	int getOrientation() throws BasicErrorException;
}
