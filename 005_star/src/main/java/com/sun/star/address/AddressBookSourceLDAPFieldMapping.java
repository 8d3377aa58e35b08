/*
 * Maps an address-book field name, with its parameter names, to an LDAP attribute name, a required
 * flag and a value Type; AddressBookSourceLDAPSchemaDefinition holds these in its FieldMappings
 * array.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Type;

public class AddressBookSourceLDAPFieldMapping {
	/**
	 * Gives every reference field a non-null value; IsRequired keeps the Java default, false.
	 */
	public AddressBookSourceLDAPFieldMapping() {
	    Name = "";
	    Parameters = _static_seq_Parameters;
	    LDAPName = "";
	    Type = new Type();
	}
	/**
	 * The argument order (Name, Parameters, LDAPName, IsRequired, Type) matches UNOTYPEINFO
	 * indices 0 to 4.
	 */
	public AddressBookSourceLDAPFieldMapping(String Name, String[] Parameters, String LDAPName, boolean IsRequired, Type Type) {
		this.Name = Name;
		this.Parameters = Parameters;
		this.LDAPName = LDAPName;
		this.IsRequired = IsRequired;
		this.Type = Type;
	}
	public String Name;

	public static final String[] _static_seq_Parameters = new String[0];
	public String[] Parameters;

	public String LDAPName;
	public boolean IsRequired;
	public Type Type;
	/**
	 * Members in declaration order; the UNO runtime transports only the members listed here.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Name", 0, 0),
		new MemberTypeInfo("Parameters", 1, 0),
		new MemberTypeInfo("LDAPName", 2, 0),
		new MemberTypeInfo("IsRequired", 3, 0),
		new MemberTypeInfo("Type", 4, 0)
	};
	public static Object UNORUNTIMEDATA;
}
