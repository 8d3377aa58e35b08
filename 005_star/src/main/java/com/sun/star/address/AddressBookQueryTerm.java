package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class AddressBookQueryTerm {
	/**
	 * Starts as AND with no arguments, the same function getDefault returns.
	 */
	public AddressBookQueryTerm() {
	    Function = AddressBookQueryFunction.getDefault();
	    Arguments = _static_seq_Arguments;
	}
	public AddressBookQueryTerm(AddressBookQueryFunction Function, Object[] Arguments) {
		this.Function = Function;
		this.Arguments = Arguments;
	}
	public AddressBookQueryFunction Function;

	public static final Object[] _static_seq_Arguments = new Object[0];
	public Object[] Arguments;

	/**
	 * "Function" and "Arguments" must match the field names above, since the entries refer to the
	 * members by name.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Function", 0, 0),
		new MemberTypeInfo("Arguments", 1, 64)
    };
	public static Object UNORUNTIMEDATA;
}
