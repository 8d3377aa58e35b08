/*
 * Declares a single factory method, Add, that builds an XQueryTable from a connection, a
 * destination range and an SQL value, and lists it as index 0.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XQueryTables extends XHelperInterface {
	public static final TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("Add", 0, 0)
	};

	XQueryTable Add(Object vConnection, XCalcRange oDestination, Object vSql) throws BasicErrorException;
}
