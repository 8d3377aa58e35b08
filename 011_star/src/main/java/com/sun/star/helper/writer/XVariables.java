package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.Variables class. 
 *	Represents all the document variables in the active document. You may store 
 *	text in document variables.
 */
public interface XVariables extends XHelperInterface {
	
	/**
	 * Count is 0, Add 1 and Item 2. Here Add comes before Item, whereas in XStyles Item is 1 and
	 * Add 2, so indices cannot be carried over between the two tables. Add takes both name and
	 * value as Object and returns the new XVariable.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("Count",0,0),
		new MethodTypeInfo("Add",1,0),
		new MethodTypeInfo("Item",2,0)
	};
	
	/** 
	 * Returns the number of items in the collection.
	 * @return
	 * @throws BasicErrorException
	 */
	public int Count() throws BasicErrorException;
	
	/**
	 * Adds a document variable to the active document.
	 * @param Name
	 * @param Value
	 * @return
	 * @throws BasicErrorException
	 */
	public XVariable Add(Object Name, Object Value) throws BasicErrorException;
	
	/**
	 * Returns an item in the collection.
	 * @param index
	 * @return
	 * @throws BasicErrorException
	 */
	public XVariable Item(Object index) throws BasicErrorException;
	
	

}
