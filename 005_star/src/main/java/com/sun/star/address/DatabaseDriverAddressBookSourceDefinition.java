package com.sun.star.address;

public class DatabaseDriverAddressBookSourceDefinition {
	public DatabaseDriverAddressBookSourceDefinition() {
	    // Starts with an empty pattern and no tables. Tables shares the static zero-length array,
	    // which has nothing to mutate.
	    SourcePattern = "";
	    Tables = _static_seq_Tables;
	}
	public DatabaseDriverAddressBookSourceDefinition(String SourcePattern, DatabaseDriverAddressBookTableDefinition[] Tables) {
		this.SourcePattern = SourcePattern;
		this.Tables = Tables;
	}
	public String SourcePattern;

	public static final DatabaseDriverAddressBookTableDefinition[] _static_seq_Tables = new DatabaseDriverAddressBookTableDefinition[0];
	public DatabaseDriverAddressBookTableDefinition[] Tables;

	public static Object UNORUNTIMEDATA;
}
