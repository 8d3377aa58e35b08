/*
 * Describes one variable: a name and an index to read, an Object value to get or set, and Delete,
 * which may raise BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XVariable extends XHelperInterface {
	String getName();

	Object getValue();

	void setValue(Object o);

	void Delete() throws BasicErrorException;

	int getIndex();

	/**
	 * Entries follow the declaration order, and getValue is the only one with a non-zero flag, so
	 * keep that flag with that entry.
	 */
	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getName", 0, 0),
			new MethodTypeInfo("getValue", 1, 64),
			new MethodTypeInfo("setValue", 2, 0),
			new MethodTypeInfo("Delete", 3, 0),
			new MethodTypeInfo("getIndex", 4, 0) };

}
