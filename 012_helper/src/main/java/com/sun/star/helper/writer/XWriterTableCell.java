/*
 * Describes one cell of a table whose parent is an XTable. It gives the cell's text as an XRange,
 * selects the cell, reports word wrap, reads and writes vertical alignment as an int code, and
 * reports its row and column index. Range and both alignment methods may throw
 * BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XWriterTableCell extends XHelperInterface {
	XTable getParent();

	XRange Range() throws BasicErrorException;

	void Select();

	boolean getWordWrap();

	int getVerticalAlignment() throws BasicErrorException;

	void setVerticalAlignment(int i) throws BasicErrorException;

	int getRowIndex();

	int getColumnIndex();

	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getParent", 0, 0),
			new MethodTypeInfo("Range", 1, 0), new MethodTypeInfo("Select", 2, 0),
			new MethodTypeInfo("getWordWrap", 3, 0),
			new MethodTypeInfo("getVerticalAlignment", 4, 0),
			new MethodTypeInfo("setVerticalAlignment", 5, 0),
			new MethodTypeInfo("getRowIndex", 6, 0),
			new MethodTypeInfo("getColumnIndex", 7, 0) };

}
