/*
 * Declares the styles collection of a document: it counts styles, fetches one by an Object
 * argument named _family, and adds one by name and family, with UNOTYPEINFO indexing the four
 * methods in declaration order.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XStyles extends XHelperInterface {
	public XDocument getParent();
	public int Count();
	public XStyle Item(Object _family);
	public XStyle Add(Object _name, Object _family);
	
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getParent", 0, 0),
	   new MethodTypeInfo("Count", 1, 0),
	   new MethodTypeInfo("Item", 2, 0),
	   new MethodTypeInfo("Add", 3, 0)
	};   
}
