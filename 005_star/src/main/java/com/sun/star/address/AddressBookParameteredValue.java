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
	 * The entry refers to the member by name, so "Value" must stay equal to the field declared
	 * above.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Value", 64)
    };
	public static Object UNORUNTIMEDATA;
}
