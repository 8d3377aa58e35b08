/*
 * Ties a Table string and a schema Name to the array of
 * AddressBookSourceSimpleDatabaseFieldMapping entries for that table; UNOTYPEINFO lists Table
 * first, matching the field and constructor order.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class AddressBookSourceSimpleDatabaseSchemaDefinition {
	public AddressBookSourceSimpleDatabaseSchemaDefinition() {
	    Table = "";
	    Name = "";
	    FieldMappings = _static_seq_FieldMappings;
	}
	/**
	 * Takes Table before Name, unlike the other structs here that start with Name, so positional
	 * calls must keep that order. The array is stored by reference.
	 */
	public AddressBookSourceSimpleDatabaseSchemaDefinition(String Table, String Name, AddressBookSourceSimpleDatabaseFieldMapping[] FieldMappings) {
		this.Table = Table;
		this.Name = Name;
		this.FieldMappings = FieldMappings;
	}
	public String Table;
	public String Name;

	public static final AddressBookSourceSimpleDatabaseFieldMapping[] _static_seq_FieldMappings = new AddressBookSourceSimpleDatabaseFieldMapping[0];
	public AddressBookSourceSimpleDatabaseFieldMapping[] FieldMappings;

	/**
	 * Members in declaration order; the UNO runtime transports only the members listed here.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Table", 0, 0),
		new MemberTypeInfo("Name", 1, 0),
		new MemberTypeInfo("FieldMappings", 2, 0)
	};
	public static Object UNORUNTIMEDATA;
}
