package com.sun.star.lang;

/** This interface contains Parse Types enumerated in hexadecimal.
*/
public interface KParseType
{
	/** 	One single delimiter character
     */
	public static final int ONE_SINGLE_CHAR =		0x00000001;
	
	/**		Boolean value
     */
	public static final int BOOLEAN =				0x00000002;
	
	/**		Identifier name
     */
	public static final int IDENTNAME =				0x00000004;
	
	/**		Name enclosed in single quotes
     */
	public static final int SINGLE_QUOTE_NAME =		0x00000008;
	
	/**		String enclosed in double quotes
     */
	public static final int DOUBLE_QUOTE_STRING =	0x00000010;

	/** 	ASCII number
     */
	public static final int ASC_NUMBER =			0x00000020;
	
	/**		Any Unicode Number
     */
	public static final int UNI_NUMBER =			0x00000040;
	
	/**		Missing closing quote (i.e. string or name)
     */
	public static final int MISSING_QUOTE =			0x80000000;

	// Combination
	/**		ASC_NUMBER|UNI_NUMBER
     */
	public static final int ANY_NUMBER =			ASC_NUMBER | UNI_NUMBER;

}
