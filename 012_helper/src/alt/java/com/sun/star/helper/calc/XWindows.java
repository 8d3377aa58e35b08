/*
 * Declares a scripting collection of calc windows with its parent, the number of windows, and
 * lookup of one XWindow by an untyped index that may be rejected with IllegalArgumentException.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XWindows extends XHelperInterface {

	static final TypeInfo UNOTYPEINFO[] = {
		new MethodTypeInfo("getParent", 0, 0),
		new MethodTypeInfo("Count", 1, 0),
		new MethodTypeInfo("Item", 2, 0)
	};

	// Parent
	XHelperInterface getParent();

	// Count
	int Count();

	// Item
	XWindow Item(Object index) throws com.sun.star.lang.IllegalArgumentException;
}
