/*
 * Declares a range of shapes whose only operation is Select, registered at index 0.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XShapeRange extends XHelperInterface {
	public static final TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("Select", 0, 0)
	};

	void Select();
}
