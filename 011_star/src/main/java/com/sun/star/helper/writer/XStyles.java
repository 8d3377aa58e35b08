package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Dispatch wrapper for uno.Styles class. 
 * A collection of all the Style objects in the specified or active document.
 */
public interface XStyles extends XHelperInterface {

	/**
	 * Count is index 0, Item 1 and Add 2, in declaration order. Item returns a typed XStyle rather
	 * than Object, so its entry has flag 0, unlike Item in XTables.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("Count",0,0),
		new MethodTypeInfo("Item",1,0),
		new MethodTypeInfo("Add",2,0)
	};
	
	/**
	 * Returns the number of items in the collection.
	 * @return
	 * @throws BasicErrorException
	 */
	public int Count() throws BasicErrorException;
	
	/**
	 * Returns an item in the collection.
	 * @param index
	 * @return
	 * @throws BasicErrorException
	 */
	public XStyle Item(Object index) throws BasicErrorException;
	
	/**
	 * Adds a new style to the collection of styles.
	 * @param Name
	 * @param Type
	 * @return
	 * @throws BasicErrorException
	 */
	public XStyle Add(Object Name, Object Type) throws BasicErrorException;
	
	
}
