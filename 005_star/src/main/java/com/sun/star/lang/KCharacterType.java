package com.sun.star.lang;

/** This interface contains character type constants.
*/
public interface KCharacterType
{
	/** The character is a digit.
     */
    public static final int DIGIT = 1;
    
	/** The character contains an upper cased letter.
     */
    public static final int UPPER = 2;
    
	/** The character contains an lower cased letter.
     */
    public static final int LOWER = 4;
    
	/** The character is titlecase.
     */
    public static final int TITLE_CASE = 8;
    
	/** A combination of the UPPER, LOWER and TITLE_CASE constants.
     */
    public static final int ALPHA = 14;
    
	/** The character is a control character.
     */
    public static final int CONTROL = 16;
    
	/** The character is printable.
     */
    public static final int PRINTABLE = 32;
    
	/** The character has a base form.
     */
    public static final int BASE_FORM = 64;
    
	/** The character is a letter.
     */
    public static final int LETTER = 128;
    
}
