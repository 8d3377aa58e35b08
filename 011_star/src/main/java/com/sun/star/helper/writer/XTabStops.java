package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.TabStops class. 
 *	A collection of all the TabStop objects in the specified or active document.
 */
public interface XTabStops extends XHelperInterface {
	
	/**
	 * Here Add is index 0 and Count index 1, the reverse of the other collections. Indices follow
	 * this interface's own declaration order, so entries cannot be copied from another
	 * collection's table.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("Add",0,0),
		new MethodTypeInfo("Count",1,0),
	};
	
	/**
	 * Adds a new tab stop to the specified location. Returns a TabStop object.
	 * @param position
	 * @param alignment
	 * @param leader
	 * @return
	 * @throws BasicErrorException
	 */
	public XTabStop Add(Object position, Object alignment, Object leader) throws BasicErrorException;
	
	/** 
	 * Returns the number of items in the collection.
	 * @return
	 * @throws BasicErrorException
	 */
	public int Count() throws BasicErrorException;


}
