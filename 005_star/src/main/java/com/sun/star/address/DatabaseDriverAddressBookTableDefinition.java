/*
 * Describes a table for a database-driver address book: a Name, a SchemataPattern string and an
 * array of DatabaseDriverAddressBookTableField entries. Instances sit in the Tables array of
 * DatabaseDriverAddressBookSourceDefinition.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class DatabaseDriverAddressBookTableDefinition {
	public DatabaseDriverAddressBookTableDefinition() {
	    Name = "";
	    SchemataPattern = "";
	    FieldMappings = _static_seq_FieldMappings;
	}
	/**
	 * Stores FieldMappings by reference without a null check, so passing null leaves the field
	 * null instead of the shared empty array that the default constructor uses.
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

	/**
	 * Members in declaration order; the UNO runtime transports only the members listed here.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Name", 0, 0),
		new MemberTypeInfo("SchemataPattern", 1, 0),
		new MemberTypeInfo("FieldMappings", 2, 0)
	};
	public static Object UNORUNTIMEDATA;
}
