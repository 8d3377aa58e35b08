package com.sun.star.lang;

/** This interface contains tokens (characters) enumerated in hexadecimal.
*/
public interface KParseTokens
{

/*
 * ASCII lower initial bit pattern constants
 *
 */
	/** 	Only for ASCII, [A-Z] [0x41 - 0x5A]
     */
	public static final int ASC_UPALPHA =		0x00000001;
	
	/** 	Only for ASCII, [a-z] [0x61 - 0x7A]
     */
	public static final int ASC_LOALPHA =		0x00000002;
	
	/** 	Only for ASCII, [0-9] [0x30 - 0x39]
     */
	public static final int ASC_DIGIT =			0x00000004;
	
	/** 	Only for ASCII, [_] [0x5F]
     */
	public static final int ASC_UNDERSCORE =	0x00000008;
	
	/** [$] [0x24]
     */
	public static final int ASC_DOLLAR =	 	0x00000010;
	
	/** [.] [0x2E]
     */
	public static final int ASC_DOT =		 	0x00000020;
	
	/** [:] [0x3A]
     */
	public static final int ASC_COLON =		 	0x00000040;
	
	/** Only for ASCII, [< 0x20]
     */
	public static final int ASC_CONTROL =		0x00000200;
	
	/** Only for ASCII, [>= 0x20]
     */
	public static final int ASC_ANY_BUT_CONTROL  = 0x00000400;
	
	/** Other ASCII characters, none of [$ . : _]
     */
	public static final int ASC_OTHER =			0x00000800;


/*
 * Unicode lower initial bit pattern constants
 *
 */
	/** 	Unicode category Lu [Letter, Upper Case]
     */
	public static final int UNI_UPALPHA =		0x00001000;
	
	/** 	Unicode category Ll [Letter, Lower Case]
     */
	public static final int UNI_LOALPHA =		0x00002000;
	
	/**		Unicode category Nd [Number, Decimal Digit]
     */
	public static final int UNI_DIGIT =			0x00004000;
	
	/**		Unicode category Lt [Letter, Title Case]
     */
	public static final int UNI_TITLE_ALPHA =	0x00008000;
	
	/**		Unicode category Lm [Letter, Modifier]
     */
	public static final int UNI_MODIFIER_LETTER = 0x00010000;
	
	/**		Unicode category Lo [Letter, Other]
     */
	public static final int UNI_OTHER_LETTER =	0x00020000;
	
	/**		Unicode category Nl [Number, letter]
     */
	public static final int UNI_LETTER_NUMBER =	0x00040000;
	
	/**		Unicode category No [Number, Other]
     */
	public static final int UNI_OTHER_NUMBER =	0x00080000;
	
	/**		Neither Alpha nor Numeric nor Control nor ASCII
     */
	public static final int UNI_OTHER =			0x40000000;

	// Special constants.
	/**		In parseAnyToken(): ignore leading white space before current token.
     */
	public static final int IGNORE_LEADING_WS =	0x80000000;


/*
 * Bit pattern constants, combinations of for lower initial tokens
 *
 */
	public static final int ASC_ALPHA =			ASC_UPALPHA | ASC_LOALPHA;
	/**
	 * Equals 0x7: the upper, lower and digit bits together.
	 */
	public static final int ASC_ALNUM =			ASC_UPALPHA | ASC_LOALPHA | ASC_DIGIT;
	/**
	 * Equals 0xB000. Modifier and other letters are left out here but included in UNI_LETTER, so
	 * UNI_ALPHA is the narrower set.
	 */
	public static final int UNI_ALPHA =			UNI_UPALPHA | UNI_LOALPHA | UNI_TITLE_ALPHA;
	/**
	 * 0xB000 | 0x4000 gives 0xF000.
	 */
	public static final int UNI_ALNUM =			UNI_ALPHA | UNI_DIGIT;
	/**
	 * Equals 0x3B000.
	 */
	public static final int UNI_LETTER =		UNI_UPALPHA | UNI_LOALPHA | UNI_TITLE_ALPHA |
												UNI_MODIFIER_LETTER | UNI_OTHER_LETTER;
	public static final int UNI_NUMBER =		UNI_DIGIT | UNI_LETTER_NUMBER |
												UNI_OTHER_NUMBER;
	public static final int ANY_ALPHA =		 	ASC_ALPHA | UNI_ALPHA;
	public static final int ANY_DIGIT =		 	ASC_DIGIT | UNI_DIGIT;
	public static final int ANY_ALNUM =			ASC_ALNUM | UNI_ALNUM;
	/**
	 * Covers every bit of ANY_ALPHA plus modifier and other letters.
	 */
	public static final int ANY_LETTER =		ASC_ALPHA | UNI_LETTER;
	public static final int ANY_NUMBER =		ASC_DIGIT | UNI_NUMBER;
	/**
	 * Combines bits 0x1 to 0x4 and 0x1000 to 0x80000, giving 0xFF007; ASC_UNDERSCORE, ASC_DOLLAR
	 * and the other single-character bits are not included.
	 */
	public static final int ANY_LETTER_OR_NUMBER = ANY_LETTER | ANY_NUMBER;


};
