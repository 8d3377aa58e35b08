/*
 * Groups a SourcePattern string with an array of DatabaseDriverAddressBookTableDefinition entries,
 * each carrying its own field list, which gives a three-level tree of source, tables and fields.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class DatabaseDriverAddressBookSourceDefinition {
	/**
	 * An untouched instance has an empty pattern and no tables, and shares the static zero-length
	 * Tables array.
	 */
	public DatabaseDriverAddressBookSourceDefinition() {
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

	/**
	 * Members in declaration order; the UNO runtime transports only the members listed here.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("SourcePattern", 0, 0),
		new MemberTypeInfo("Tables", 1, 0)
	};
	public static Object UNORUNTIMEDATA;
}
