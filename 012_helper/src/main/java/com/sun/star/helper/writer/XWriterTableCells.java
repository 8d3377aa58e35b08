/*
 * Describes a set of table cells under an untyped parent: Count, lookup by Object index, merging,
 * borders and setting a width. Item reports a bad index with
 * com.sun.star.lang.IndexOutOfBoundsException rather than the java.lang one. SetWidth takes the
 * width and ruler style as untyped values and may raise BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XWriterTableCells extends XHelperInterface {
	XHelperInterface getParent();

	XWriterTableCell Item(Object index) throws com.sun.star.lang.IndexOutOfBoundsException;

	void Merge();

	XBorders Borders();

	int Count();

	void SetWidth(Object columnWidth, Object rulerStyle)
			throws BasicErrorException;

	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getParent", 0, 0),
			new MethodTypeInfo("Item", 1, 0), new MethodTypeInfo("Merge", 2, 0),
			new MethodTypeInfo("Borders", 3, 0), new MethodTypeInfo("Count", 4, 0),
			new MethodTypeInfo("SetWidth", 5, 0) };

}
