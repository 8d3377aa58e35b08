package com.sun.star.address;

import com.sun.star.uno.Type;

public class AddressBookSourceSimpleDatabaseFieldMapping {
	public AddressBookSourceSimpleDatabaseFieldMapping() {
	    Name = "";
	    Parameters = _static_seq_Parameters;
	    DatabaseName = "";
	    Type = new Type();
	}
	/**
	 * Parameters is stored by reference, so a caller that reuses the array afterwards changes this
	 * mapping too.
	 */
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
	public static Object UNORUNTIMEDATA;
}
