package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.Templates class. 
 *	A collection of all the Template objects in the specified or active document.
 */
public interface XTemplates extends XHelperInterface {
	
	/**
	 * Count is index 0 and Item index 1. Item takes an Object index but returns a typed XTemplate,
	 * so its entry has no flag, unlike Item in XTables.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("Count",0,0),
		new MethodTypeInfo("Item",1,0),
	};
	
	/**
	 * Returns the number of items in the collection.
	 * @return
	 * @throws BasicErrorException
	 */
	public int Count() throws BasicErrorException;
	
	/**
	 * Returns the item, based on index, from the collection.
	 * @param index
	 * @return
	 * @throws BasicErrorException
	 */
	public XTemplate Item(Object index) throws BasicErrorException;
	
	
}
