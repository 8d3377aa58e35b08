/*
 * Names an LDAP schema as a plain UNO struct: a base query string, a base object string, and the
 * array of AddressBookSourceLDAPFieldMapping entries that pair address-book fields with LDAP
 * attributes.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class AddressBookSourceLDAPSchemaDefinition {
	/**
	 * All three strings start empty and FieldMappings takes the shared zero-length array, so a
	 * default instance maps no fields.
	 */
	public AddressBookSourceLDAPSchemaDefinition() {
	    Name = "";
	    BaseQuery = "";
	    BaseObject = "";
	    FieldMappings = _static_seq_FieldMappings;
	}
	/**
	 * Keeps the FieldMappings array by reference, so changing its elements afterwards also changes
	 * this definition.
	 */
	public AddressBookSourceLDAPSchemaDefinition(String Name, String BaseQuery, String BaseObject, AddressBookSourceLDAPFieldMapping[] FieldMappings) {
		this.Name = Name;
		this.BaseQuery = BaseQuery;
		this.BaseObject = BaseObject;
		this.FieldMappings = FieldMappings;
	}
	public String Name;
	public String BaseQuery;
	public String BaseObject;

	public static final AddressBookSourceLDAPFieldMapping[] _static_seq_FieldMappings = new AddressBookSourceLDAPFieldMapping[0];
	public AddressBookSourceLDAPFieldMapping[] FieldMappings;

	/**
	 * Members in declaration order; the UNO runtime transports only the members listed here.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Name", 0, 0),
		new MemberTypeInfo("BaseQuery", 1, 0),
		new MemberTypeInfo("BaseObject", 2, 0),
		new MemberTypeInfo("FieldMappings", 3, 0)
	};
	public static Object UNORUNTIMEDATA;
}
