/*
 * UNO interface that turns a query string into an AddressBookQueryTerm, the opposite direction of
 * XAddressBookQueryWriter.writeTerm.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

public interface XAddressBookQueryParser extends XInterface
{
// -------- constants
	public static final  Object UNORUNTIMEDATA = null;
	public static final  Uik UIK = new Uik(-500688629, (short) 13270, (short) 4561, -1430388576, 614290832);
	/**
	 * Describes parseTerm as method 0; its string parameter has no ParameterTypeInfo entry of its
	 * own.
	 */
	public static final  TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("parseTerm", (short) 0, (short) 0)
    };

// -------- methods
	public abstract AddressBookQueryTerm parseTerm(String queryString) throws com.sun.star.uno.RuntimeException;

}
