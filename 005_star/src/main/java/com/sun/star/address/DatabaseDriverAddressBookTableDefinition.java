package com.sun.star.address;

public class DatabaseDriverAddressBookTableDefinition {
	public DatabaseDriverAddressBookTableDefinition() {
	    Name = "";
	    SchemataPattern = "";
	    FieldMappings = _static_seq_FieldMappings;
	}
	/**
	 * Name and SchemataPattern are both String, so passing them in the wrong order compiles
	 * without complaint. FieldMappings is kept by reference.
	 */
	public DatabaseDriverAddressBookTableDefinition(String Name, String SchemataPattern, DatabaseDriverAddressBookTableField[] FieldMappings) {
		this.Name = Name;
		this.SchemataPattern = SchemataPattern;
		this.FieldMappings = FieldMappings;
	}
	public String Name;
	public String SchemataPattern;

	public static final DatabaseDriverAddressBookTableField[] _static_seq_FieldMappings = new DatabaseDriverAddressBookTableField[0];
	public DatabaseDriverAddressBookTableField[] FieldMappings;

	public static Object UNORUNTIMEDATA;
}
