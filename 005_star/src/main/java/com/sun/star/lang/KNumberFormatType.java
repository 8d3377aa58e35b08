package com.sun.star.lang;

/** This interface contains number format type constants.
*/
public interface KNumberFormatType
{
  /**
     * Short format type.
     */
	public static final short SHORT = 1;
	
	/**
     * Medium format type.
     */
	public static final short MEDIUM = 2;
	
	/**
     * Long format type.
     */
	public static final short LONG = 3;
	
};
