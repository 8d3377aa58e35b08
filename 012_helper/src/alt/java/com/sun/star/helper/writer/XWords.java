/*
 * Exposes the words under a parent as a collection: Count gives how many, and Item returns one
 * word as an XRange for an Object index or raises BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XWords extends XHelperInterface {
	XHelperInterface getParent();

	int Count();

	XRange Item(Object index) throws BasicErrorException;

	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getParent", 0, 0),
			new MethodTypeInfo("Count", 1, 0), new MethodTypeInfo("Item", 2, 0) };

}
