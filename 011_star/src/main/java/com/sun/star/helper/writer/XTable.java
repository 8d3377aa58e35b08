package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.Table class. 
 *	Represents a single table in a document.
 */
public interface XTable extends XHelperInterface {
	
	/**
	 * Eight entries, indices 0 to 7, matching the declaration order from Rows through Cell. All
	 * flags are 0, since every method returns an interface type or nothing. Cell is the only
	 * method taking primitive int arguments. It is also the only one declaring
	 * com.sun.star.lang.IndexOutOfBoundsException besides BasicErrorException, so callers must
	 * handle both.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("Rows",0,0),
		new MethodTypeInfo("Columns",1,0),
		new MethodTypeInfo("Range",2,0),
		new MethodTypeInfo("Select",3,0),
		new MethodTypeInfo("Delete",4,0),
		new MethodTypeInfo("Borders",5,0),
		new MethodTypeInfo("ConvertToText",6,0),
		new MethodTypeInfo("Cell",7,0),
	};
	
	/**
	 * Returns a Rows collection that represents all the rows in the specified table.
	 * @return
	 * @throws BasicErrorException
	 */
	public XWriterTableRows Rows() throws BasicErrorException;
	
	/**
	 * Returns a Columns collection that represents all the columns in the specified table.
	 * @return
	 * @throws BasicErrorException
	 */
	public XWriterTableColumns Columns() throws BasicErrorException;
	
	/**
	 * Returns a Range object that represents the portion of the document 
	 * contained in the specified table. The range covers the entire table. 
	 * Read-only.
	 * @return
	 * @throws BasicErrorException
	 */
	public XRange Range() throws BasicErrorException;
	
	/**
	 * Selects the specified object.
	 */
	public void Select() throws BasicErrorException;
	
	/**
	 * Deletes the specified column, row or table.
	 */
	public void Delete() throws BasicErrorException;
	
	/**
	 * Returns a Borders collection that represents the borders in the specified range.
	 * @return
	 * @throws BasicErrorException
	 */
	public XBorders Borders() throws BasicErrorException;
	
	/**
	 * Converts the specified table to text and returns a Range object that represents 
	 * the converted text. The text retains the table formatting.
	 * @param ConvertNestedTables
	 * @param Separator
	 * @return
	 * @throws BasicErrorException
	 */
	public XRange ConvertToText(Object ConvertNestedTables, Object Separator) throws BasicErrorException;
	
	/**
	 * Returns a single Cell object from an existing table. 
	 * Read-only Cell object.
	 * @param row
	 * @param column
	 * @return
	 * @throws com.sun.star.lang.IndexOutOfBoundsException
	 * @throws BasicErrorException
	 */
	public XWriterTableCell Cell(int row, int column) throws com.sun.star.lang.IndexOutOfBoundsException, BasicErrorException;
	
}
