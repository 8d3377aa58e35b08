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
	 * "Arguments" must match the field name below, since the entry refers to the member by name.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Arguments", 64)
    };
	public static Object UNORUNTIMEDATA;
}
