package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.Windows class. 
 *	   A collection of all the Window objects in the document.
 */
public interface XWindows extends XHelperInterface {
	
	/**
	 * Count is index 0 and Item index 1. Item takes an Object index and returns this package's
	 * XWindow, not the common base type, so its entry has no flag.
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
	public XWindow Item(Object index) throws BasicErrorException;

}
