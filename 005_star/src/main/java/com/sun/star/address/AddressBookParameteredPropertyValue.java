/*
 * Pairs a property name with its values, each an AddressBookParameteredValue carrying its own
 * parameter list; XAddressBookRecordContainer takes arrays of these when inserting or updating a
 * record.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class AddressBookParameteredPropertyValue {
	/**
	 * Starts with an empty name and the shared zero-length Values array, so an untouched instance
	 * holds no values.
	 */
	public AddressBookParameteredPropertyValue() {
	    Name = "";
	    Values = _static_seq_Values;
	}
	public AddressBookParameteredPropertyValue(String Name, AddressBookParameteredValue[] Values) {
		this.Name = Name;
		this.Values = Values;
	}
	public String Name;

	public static final AddressBookParameteredValue[] _static_seq_Values = new AddressBookParameteredValue[0];
	public AddressBookParameteredValue[] Values;

	/**
	 * Members in declaration order; the UNO runtime transports only the members listed here.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Name", 0, 0),
		new MemberTypeInfo("Values", 1, 0)
	};
	public static Object UNORUNTIMEDATA;
}
