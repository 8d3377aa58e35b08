package com.sun.star.address;

public class AddressBookSourceSimpleDatabaseSchemaDefinition {
	public AddressBookSourceSimpleDatabaseSchemaDefinition() {
	    Table = "";
	    Name = "";
	    FieldMappings = _static_seq_FieldMappings;
	}
	/**
	 * Table comes before Name here, unlike the field mapping constructors, which take Name first.
	 * Both are String, so swapping them still compiles.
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

	public static Object UNORUNTIMEDATA;
}
