/*
 * Describes one table row whose parent is XWriterTableRows. The row can be selected or deleted and
 * exposes its cells, borders and index. Unlike a column it has no SetWidth or AutoFit, and it
 * declares no checked exceptions.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XWriterTableRow extends XHelperInterface {
	XWriterTableRows getParent();

	void Select();

	XWriterTableCells Cells();

	void Delete();

	XBorders Borders();

	int Index();

	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getParent", 0, 0),
			new MethodTypeInfo("Select", 1, 0),
			new MethodTypeInfo("Cells", 2, 0),
			new MethodTypeInfo("Delete", 3, 0),
			new MethodTypeInfo("Borders", 4, 0),
			new MethodTypeInfo("Index", 5, 0) };

}
