/*
 * Describes an address-book property as a plain UNO struct with public fields: a name, a value
 * Type, two short counts (MinCount and MaxCount), the parameter names it accepts, the allowed
 * parameter combinations as AddressBookPropertyParameterInfo entries, and a writable flag. Callers
 * set the fields directly or through the seven-argument constructor.
 */
package com.sun.star.address;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Type;

public class AddressBookParameteredProperty {
	/**
	 * Leaves no reference field null: strings start empty, Type gets a default instance, and both
	 * arrays take the shared empty constants. MinCount, MaxCount and IsWritable keep Java's
	 * defaults of 0 and false.
	 */
	public AddressBookParameteredProperty() {
	    Name = "";
	    Type = new Type();
	    Parameters = _static_seq_Parameters;
	    AllowedParameterCombinations = _static_seq_AllowedParameterCombinations;
	}
	public AddressBookParameteredProperty(String Name, short MinCount, short MaxCount, Type Type, String[] Parameters, AddressBookPropertyParameterInfo[] AllowedParameterCombinations, boolean IsWritable) {
		this.Name = Name;
		this.MinCount = MinCount;
		this.MaxCount = MaxCount;
		this.Type = Type;
		this.Parameters = Parameters;
		this.AllowedParameterCombinations = AllowedParameterCombinations;
		this.IsWritable = IsWritable;
	}
	public String Name;
	public short MinCount;
	public short MaxCount;
	public Type Type;

	public static final String[] _static_seq_Parameters = new String[0];
	public String[] Parameters;

	public static final AddressBookPropertyParameterInfo[] _static_seq_AllowedParameterCombinations = new AddressBookPropertyParameterInfo[0];
	public AddressBookPropertyParameterInfo[] AllowedParameterCombinations;

	public boolean IsWritable;
	/**
	 * Members in declaration order; the UNO runtime transports only the members listed here.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
		new MemberTypeInfo("Name", 0, 0),
		new MemberTypeInfo("MinCount", 1, 0),
		new MemberTypeInfo("MaxCount", 2, 0),
		new MemberTypeInfo("Type", 3, 0),
		new MemberTypeInfo("Parameters", 4, 0),
		new MemberTypeInfo("AllowedParameterCombinations", 5, 0),
		new MemberTypeInfo("IsWritable", 6, 0)
	};
	public static Object UNORUNTIMEDATA;
}
