/*
 * Describes a window collection: getParent, Count, and Item, which returns an XWindow for an
 * untyped Object index and declares no checked exception.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XWindows extends XHelperInterface {
	XHelperInterface getParent();

	int Count();

	XWindow Item(Object index);

	public static TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new MethodTypeInfo("getParent", 0, 0),
			new MethodTypeInfo("Count", 1, 0), new MethodTypeInfo("Item", 2, 0) };

}
