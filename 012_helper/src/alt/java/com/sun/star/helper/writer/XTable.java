/*
 * Declares a text table that hands out its rows, columns, whole range and single cells, and can
 * select or delete itself, indexed 0 to 6 in declaration order.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XTable extends XHelperInterface {
	public XTables getParent();
	public XWriterTableRows Rows();
	public XWriterTableColumns Columns();
	public XRange Range();
	public void Select();
	public void Delete();
	/**
	 * Cell is the only call here with a checked exception, so callers must handle an out-of-range
	 * row or column index.
	 */
	public XWriterTableCell Cell(int _row, int _column) throws com.sun.star.lang.IndexOutOfBoundsException;
	
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getParent", 0, 0),
	   new MethodTypeInfo("Rows", 1, 0),
	   new MethodTypeInfo("Columns", 2, 0),
	   new MethodTypeInfo("Range", 3, 0),
	   new MethodTypeInfo("Select", 4, 0),
	   new MethodTypeInfo("Delete", 5, 0),
	   new MethodTypeInfo("Cell", 6, 0)
	};
   
}
