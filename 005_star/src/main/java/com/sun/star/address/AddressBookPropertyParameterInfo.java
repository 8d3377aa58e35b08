package com.sun.star.address;

public class AddressBookPropertyParameterInfo {
	/**
	 * Counts default to 0 and IsWritable to false. Parameters shares a zero-length static array,
	 * so no instance can change another's contents.
	 */
	public AddressBookPropertyParameterInfo() {
	    Parameters = _static_seq_Parameters;
	}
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
	public static Object UNORUNTIMEDATA;
}
