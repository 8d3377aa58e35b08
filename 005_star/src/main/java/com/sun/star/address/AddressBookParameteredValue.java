package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class AddressBookParameteredValue {
	public AddressBookParameteredValue() {
	    Parameters = _static_seq_Parameters;
	}
	public AddressBookParameteredValue(String[] Parameters, Object Value) {
		this.Parameters = Parameters;
		this.Value = Value;
	}
	public static final String[] _static_seq_Parameters = new String[0];
	public String[] Parameters;

	public Object Value;

	/**
	 * The entries refer to the members by name, so "Parameters" and "Value" must stay equal to the
	 * fields declared above.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Parameters", 0, 0),
		new MemberTypeInfo("Value", 1, 64)
    };
	public static Object UNORUNTIMEDATA;
}
