/*
 * Declares a single tab stop that only reports its owning tab stop collection, at index 0 in
 * UNOTYPEINFO.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XTabStop extends XHelperInterface {
	public XTabStops getParent();

	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getParent", 0, 0)
	};   
}
