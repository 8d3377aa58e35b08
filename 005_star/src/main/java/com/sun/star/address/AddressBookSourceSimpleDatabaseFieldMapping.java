/*
 * Maps an address-book field name, with its parameter names, to a DatabaseName string and a value
 * Type; AddressBookSourceSimpleDatabaseSchemaDefinition collects these in its FieldMappings array.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Type;

public class AddressBookSourceSimpleDatabaseFieldMapping {
	/**
	 * Gives Name, DatabaseName, Parameters and Type non-null starting values, with Parameters
	 * sharing one static empty array among all default-built instances.
	 */
	public AddressBookSourceSimpleDatabaseFieldMapping() {
	    Name = "";
	    Parameters = _static_seq_Parameters;
	    DatabaseName = "";
	    Type = new Type();
	}
	public AddressBookSourceSimpleDatabaseFieldMapping(String Name, String[] Parameters, String DatabaseName, Type Type) {
		this.Name = Name;
		this.Parameters = Parameters;
		this.DatabaseName = DatabaseName;
		this.Type = Type;
	}
	public String Name;

	public static final String[] _static_seq_Parameters = new String[0];
	public String[] Parameters;

	public String DatabaseName;
	public Type Type;
	/**
	 * Members in declaration order; the UNO runtime transports only the members listed here.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Name", 0, 0),
		new MemberTypeInfo("Parameters", 1, 0),
		new MemberTypeInfo("DatabaseName", 2, 0),
		new MemberTypeInfo("Type", 3, 0)
	};
	public static Object UNORUNTIMEDATA;
}
