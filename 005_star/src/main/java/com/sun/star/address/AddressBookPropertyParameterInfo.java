/*
 * Holds one allowed combination of parameter names, with two short counts and a writable flag;
 * AddressBookParameteredProperty keeps an array of these in AllowedParameterCombinations.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class AddressBookPropertyParameterInfo {
	public AddressBookPropertyParameterInfo() {
	    Parameters = _static_seq_Parameters;
	}
	/**
	 * Stores the Parameters array by reference without copying or checking it, so a null argument
	 * stays null and later edits by the caller show through.
	 */
	public AddressBookPropertyParameterInfo(String[] Parameters, short MinCount, short MaxCount, boolean IsWritable) {
		this.Parameters = Parameters;
		this.MinCount = MinCount;
		this.MaxCount = MaxCount;
		this.IsWritable = IsWritable;
	}
	public static final String[] _static_seq_Parameters = new String[0];
	public String[] Parameters;

	public short MinCount;
	public short MaxCount;

	public boolean IsWritable;
	/**
	 * Members in declaration order; the UNO runtime transports only the members listed here.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Parameters", 0, 0),
		new MemberTypeInfo("MinCount", 1, 0),
		new MemberTypeInfo("MaxCount", 2, 0),
		new MemberTypeInfo("IsWritable", 3, 0)
	};
	public static Object UNORUNTIMEDATA;
}
