package com.sun.star.address;

public class AddressBookParameteredPropertyValue {
	public AddressBookParameteredPropertyValue() {
	    Name = "";
	    Values = _static_seq_Values;
	}
	/**
	 * Values is kept by reference. A null array stays null rather than becoming the empty default.
	 */
	public AddressBookParameteredPropertyValue(String Name, AddressBookParameteredValue[] Values) {
		this.Name = Name;
		this.Values = Values;
	}
	public String Name;

	public static final AddressBookParameteredValue[] _static_seq_Values = new AddressBookParameteredValue[0];
	public AddressBookParameteredValue[] Values;

	public static Object UNORUNTIMEDATA;
}
