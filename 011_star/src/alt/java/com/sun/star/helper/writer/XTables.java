package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.Tables class.
 *	A collection of all the Table objects in the specified or active document.
 */
public interface XTables extends XHelperInterface {
	
	/**
	 * Item is index 1 and is the only flagged entry here, with flag 64. It is also the only Item
	 * among these collections that returns Object instead of a typed interface, so callers must
	 * cast the result themselves.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("Count",0,0),
		new MethodTypeInfo("Item",1,64),			
		new MethodTypeInfo("Add",2,0),			
	};
	
	/**
	 * Returns the number of items in the collection.
	 * @return
	 * @throws BasicErrorException
	 */
	public int Count() throws BasicErrorException;
	
	/**
	 * Returns a single Table object from an existing table, based on the table's index. 
	 * Read-only Table object.
	 * @param index
	 * @return
	 * @throws BasicErrorException
	 */
	public Object Item(Object index) throws BasicErrorException;
	
	/**
	 * Adds a new table to the document at the specified range.
	 * @param range
	 * @param addToTableOfContents
	 * @param colsTable
	 * @param formatsDefault
	 * @param initialColumnWidth
	 * @return
	 * @throws BasicErrorException
	 */
	public XTable Add(XRange range, Object addToTableOfContents, Object colsTable, Object formatsDefault, Object initialColumnWidth) throws BasicErrorException;
	
	
}
