/*
 * Declares the collection of fields. Add creates an XField at a given XRange, Update returns an
 * int, and Count with Item read the collection.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Набор полей
 *
 */
public interface XFields extends XHelperInterface {
	public final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("Add", 0, 0),
			new MethodTypeInfo("Update", 1, 0),
			new MethodTypeInfo("Count", 2, 0),
			new MethodTypeInfo("Item", 3, 0), 
			};
	/**
	 * Only Range has a fixed type. Type, Text and PreserveFormatting are any values, so callers
	 * may pass them in differing forms.
	 */
	XField Add(XRange Range, Object Type, Object Text, Object PreserveFormatting) throws BasicErrorException;

	int Update() throws BasicErrorException;

	int Count() throws BasicErrorException;
	XField Item(Object Index) throws BasicErrorException;
}
