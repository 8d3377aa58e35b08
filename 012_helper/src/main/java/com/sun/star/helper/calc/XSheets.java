/*
 * Declares the sheet collection of a document. Item finds one XSheet by an Object index, Add
 * creates sheets relative to a before or after position, and Count, Delete, Copy, Move and
 * PrintOut act on the collection. Every method may throw BasicErrorException.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XSheets extends XHelperInterface {
	public static final TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("Item", 0, 0),
			new MethodTypeInfo("Add", 1, 0),
			new MethodTypeInfo("Count", 2, 0),
			new MethodTypeInfo("Delete", 3, 0),
			new MethodTypeInfo("Copy", 4, 0),
			new MethodTypeInfo("Move", 5, 0),
			new MethodTypeInfo("PrintOut", 6, 0)
	};

	XSheet Item(Object index) throws BasicErrorException;
	XSheet Add(Object before, Object after, Object count, Object type) throws BasicErrorException;
	int Count() throws BasicErrorException;
	void Delete() throws BasicErrorException;
	void Copy(Object before, Object after) throws BasicErrorException;
	void Move(Object before, Object after) throws BasicErrorException;
	/**
	 * The eight Object parameters are positional, running from the page range through copies,
	 * preview, printer, file output, collation and selection, so callers must keep this order.
	 */
	void PrintOut(Object from, Object to, Object copies, Object preview, Object printer, 
			Object toFile, Object collate, Object selection) throws BasicErrorException;
	
}
