/*
 * UNO interface that renders an AddressBookQueryTerm, whose Function is an
 * AddressBookQueryFunction, as a string: the reverse of XAddressBookQueryParser.parseTerm.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

public interface XAddressBookQueryWriter extends XInterface
{
// -------- constants
	public static final  Object UNORUNTIMEDATA = null;
	public static final  Uik UIK = new Uik(-500688627, (short) 13270, (short) 4561, -1430388576, 614290832);
	/**
	 * Registers writeTerm as method 0, with no separate entry for its term parameter.
	 */
	public static final  TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("writeTerm", (short) 0, (short) 0)
    };

// -------- methods
	public abstract String writeTerm(AddressBookQueryTerm term) throws com.sun.star.uno.RuntimeException;

}
