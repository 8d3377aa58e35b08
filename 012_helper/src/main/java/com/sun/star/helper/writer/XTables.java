/*
 * Declares a table collection that counts tables, looks one up by an Object key and adds a table
 * over an XRange with row, column, auto-format and border options. Item may throw
 * NoSuchElementException or IndexOutOfBoundsException, and Add any com.sun.star.uno.Exception.
 */
package com.sun.star.helper.writer;

import com.sun.star.container.NoSuchElementException;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XTables extends XHelperInterface {
	public XHelperInterface getParent();
	public int Count();
	public XTable Item(Object _index) throws NoSuchElementException, com.sun.star.lang.IndexOutOfBoundsException;
	public XTable Add(XRange _range, Object _numRows, Object _numColumns, Object _autoFormat, Object _applyBorders) throws com.sun.star.uno.Exception;

	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getParent", 0, 0),
	   new MethodTypeInfo("Count", 1, 0),
	   new MethodTypeInfo("Item", 2, 0),
	   new MethodTypeInfo("Add", 3, 0 )
	};
}
