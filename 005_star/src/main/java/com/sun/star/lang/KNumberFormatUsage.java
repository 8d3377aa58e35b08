package com.sun.star.lang;

/** This interface contains number format usage constants.
*/
public interface KNumberFormatUsage
{
  /**
     * Date format usage.
     */
	public static final short DATE = 1;
	
	/**
     * Time format usage.
     */
	public static final short TIME = 2;
	
	/**
     * Date and time format usage.
     */
	public static final short DATE_TIME = 3;
	
	/**
     * Fixed number format usage.
     */
	public static final short FIXED_NUMBER = 4;
	
	/**
     * Fraction number format usage.
     */
	public static final short FRACTION_NUMBER = 5;
	
	/**
     * Percent number format usage.
     */
	public static final short PERCENT_NUMBER = 6;
	
	/**
     * Scientific number format usage.
     */
	public static final short SCIENTIFIC_NUMBER = 7;
	
	/**
     * Currency format usage.
     */
	public static final short CURRENCY = 8;
	
};
