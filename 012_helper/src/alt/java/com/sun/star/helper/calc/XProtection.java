/*
 * Exposes two read-only flags reporting whether deleting columns and deleting rows is allowed,
 * registered at indices 0 and 1 in UNOTYPEINFO.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XProtection extends XHelperInterface {
	public static final TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("getAllowDeletingColumns", 0, 0),
			new MethodTypeInfo("getAllowDeletingRows", 1, 0)
	};

	boolean getAllowDeletingColumns();
	boolean getAllowDeletingRows();

}
