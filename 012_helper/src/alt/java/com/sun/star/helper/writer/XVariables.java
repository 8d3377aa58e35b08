/*
 * Describes a collection of variables: Count gives the size, Add creates one from a name and a
 * value, and Item fetches one by an untyped Object index; both Add and Item may raise
 * BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XVariables extends XHelperInterface {
	int Count();

	XVariable Add(Object name, Object value) throws BasicErrorException;

	XVariable Item(Object index) throws BasicErrorException;

	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("Count", 0, 0), new MethodTypeInfo("Add", 1, 0),
			new MethodTypeInfo("Item", 2, 0), };

}
