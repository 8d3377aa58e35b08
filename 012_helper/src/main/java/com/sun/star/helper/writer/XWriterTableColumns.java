/*
 * Describes the columns of an XTable: Count, Delete, and Item, which returns one
 * XWriterTableColumn for an Object index and reports a bad index with
 * com.sun.star.lang.IndexOutOfBoundsException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XWriterTableColumns extends XHelperInterface {
	XTable getParent();

	XWriterTableColumn Item(Object index) throws com.sun.star.lang.IndexOutOfBoundsException;

	int Count();

	void Delete();

	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getParent", 0, 0),
			new MethodTypeInfo("Item", 1, 0), new MethodTypeInfo("Count", 2, 0),
			new MethodTypeInfo("Delete", 3, 0) };

}
