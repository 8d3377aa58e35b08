package com.sun.star.address;

public class AddressBookSourceLDAPSchemaDefinition {
	public AddressBookSourceLDAPSchemaDefinition() {
	    Name = "";
	    BaseQuery = "";
	    BaseObject = "";
	    FieldMappings = _static_seq_FieldMappings;
	}
	/**
	 * All three strings and FieldMappings are stored as passed. Nothing here checks for null or
	 * for duplicate mapping names.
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

	public static Object UNORUNTIMEDATA;
}
