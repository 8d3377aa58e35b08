/*
 * Describes one table column whose parent is the XWriterTableColumns collection. The column can be
 * selected, deleted, auto-fitted and given a width, and it exposes its borders, its index and its
 * cells as an XWriterTableCells set. Only SetWidth, which takes untyped width and ruler style
 * values, declares BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XWriterTableColumn extends XHelperInterface {
	XWriterTableColumns getParent();

	void Select();

	void Delete();

	void AutoFit();

	XBorders Borders();

	void SetWidth(Object columnWidth, Object rulerStyle)
			throws BasicErrorException;

	int Index();

	XWriterTableCells Cells();

	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getParent", 0, 0),
			new MethodTypeInfo("Select", 1, 0),
			new MethodTypeInfo("Delete", 2, 0),
			new MethodTypeInfo("AutoFit", 3, 0),
			new MethodTypeInfo("Borders", 4, 0),
			new MethodTypeInfo("SetWidth", 5, 0),
			new MethodTypeInfo("Index", 6, 0),
			new MethodTypeInfo("Cells", 7, 0) };

}
