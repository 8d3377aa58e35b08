/*
 * Links a table field Name to an AddressBookName, with its parameter names and a short Count;
 * DatabaseDriverAddressBookTableDefinition keeps these in its FieldMappings array.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class DatabaseDriverAddressBookTableField {
	/**
	 * Count is not set here, so it starts at 0; the strings start empty and Parameters shares the
	 * static empty array.
	 */
	public DatabaseDriverAddressBookTableField() {
	    Name = "";
	    AddressBookName = "";
	    Parameters = _static_seq_Parameters;
	}
	public DatabaseDriverAddressBookTableField(String Name, String AddressBookName, String[] Parameters, short Count) {
		this.Name = Name;
		this.AddressBookName = AddressBookName;
		this.Parameters = Parameters;
		this.Count = Count;
	}
	public String Name;
	public String AddressBookName;

	public static final String[] _static_seq_Parameters = new String[0];
	public String[] Parameters;

	public short Count;
	/**
	 * Members in declaration order; the UNO runtime transports only the members listed here.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Name", 0, 0),
		new MemberTypeInfo("AddressBookName", 1, 0),
		new MemberTypeInfo("Parameters", 2, 0),
		new MemberTypeInfo("Count", 3, 0)
	};
	public static Object UNORUNTIMEDATA;
}
