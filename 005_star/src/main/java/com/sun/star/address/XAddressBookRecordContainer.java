/*
 * UNO interface for working with address-book records. createUids requests a count of identifiers
 * with a prefix, and query takes an XPropertySet descriptor and returns an XEnumeration.
 * insertRecord, updateRecord and removeRecord act on the record at an address URL, and records are
 * written as arrays of AddressBookParameteredPropertyValue.
 */
package com.sun.star.address;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XEnumeration;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

public interface XAddressBookRecordContainer extends XInterface
{
// -------- constants
	public static final  Object UNORUNTIMEDATA = null;
	public static final  Uik UIK = new Uik(-500688630, (short) 13270, (short) 4561, -1430388576, 614290832);
	/**
	 * Method indices follow this table (createUids 0 through removeRecord 4), not the alphabetical
	 * order of the Java declarations below. Only query's parameter has its own ParameterTypeInfo.
	 */
	public static final  TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("createUids", (short) 0, (short) 0),
		new MethodTypeInfo("query", (short) 1, (short) 128),
		new ParameterTypeInfo("queryDescriptor", "query", (short) 0, (short) 128),
		new MethodTypeInfo("insertRecord", (short) 2, (short) 0),
		new MethodTypeInfo("updateRecord", (short) 3, (short) 0),
		new MethodTypeInfo("removeRecord", (short) 4, (short) 0)
    };

// -------- methods
	public abstract String[] createUids(String uidPrefix, short count) throws com.sun.star.lang.IllegalAccessException, com.sun.star.uno.RuntimeException;

	public abstract void insertRecord(String addressURL, AddressBookParameteredPropertyValue[] recordDescriptor) throws com.sun.star.lang.IllegalAccessException, CantConnectException, com.sun.star.uno.RuntimeException;

	/**
	 * Unlike the record-changing methods, query declares CantConnectException but not
	 * IllegalAccessException.
	 */
	public abstract XEnumeration query(XPropertySet queryDescriptor) throws CantConnectException, com.sun.star.uno.RuntimeException;

	public abstract void removeRecord(String addressURL) throws com.sun.star.lang.IllegalAccessException, CantConnectException, com.sun.star.uno.RuntimeException;

	public abstract void updateRecord(String addressURL, AddressBookParameteredPropertyValue[] recordDescriptor) throws com.sun.star.lang.IllegalAccessException, CantConnectException, com.sun.star.uno.RuntimeException;

}
