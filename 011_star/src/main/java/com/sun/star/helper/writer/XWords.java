package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.Words class. 
 *	   A collection of words; each item is a range of contiguous characters that 
 *     form a word.
 */
public interface XWords extends XHelperInterface {
	
	/**
	 * Count is index 0 and Item index 1. Item returns an XRange covering one word rather than
	 * Object, so its entry has flag 0.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("Count",0,0),
		new MethodTypeInfo("Item",1,0)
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
	public XRange Item(Object index) throws BasicErrorException;

}
