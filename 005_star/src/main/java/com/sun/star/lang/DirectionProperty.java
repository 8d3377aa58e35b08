package com.sun.star.lang;

/** The <TYPE>DirectionProperty</TYPE> enum provides data that is used during the bidirectional algorithm process.
*/
public final class DirectionProperty extends com.sun.star.uno.Enum {
    /** This member states that the text adjustment is from left to right.
This property is equivalent to the Unicode type L.
     */
    public final static DirectionProperty LEFT_TO_RIGHT = new DirectionProperty(0);
    /**
     * Must equal the argument passed to the constructor just above and the case in fromInt that
     * returns LEFT_TO_RIGHT. Being compile-time int constants, the _value fields can serve as
     * switch case labels, which the enum objects cannot.
     */
    public final static int LEFT_TO_RIGHT_value = 0;
    
    /** This member states that the text adjustment is from right to left.
This property is equivalent to the Unicode type R.
     */
    public final static DirectionProperty RIGHT_TO_LEFT = new DirectionProperty(1);
    public final static int RIGHT_TO_LEFT_value = 1;

    /** This member states that the text adjustment is the European number.
This property is equivalent to the Unicode type EN.
     */
    public final static DirectionProperty EUROPEAN_NUMBER = new DirectionProperty(2);
    public final static int EUROPEAN_NUMBER_value = 2;

    /** This member states that the text adjustment is the European number separator.
This property is equivalent to the Unicode type ES.
     */
    public final static DirectionProperty EUROPEAN_NUMBER_SEPARATOR = new DirectionProperty(3);
    public final static int EUROPEAN_NUMBER_SEPARATOR_value = 3;

    /** This member states that the text adjustment is the European number terminator.
This property is equivalent to the Unicode type ET.
     */
    public final static DirectionProperty EUROPEAN_NUMBER_TERMINATOR = new DirectionProperty(4);
    public final static int EUROPEAN_NUMBER_TERMINATOR_value = 4;

    /** This member states that the text adjustment is the Arabic number.
This property is equivalent to the Unicode type AN.
     */
    public final static DirectionProperty ARABIC_NUMBER = new DirectionProperty(5);
    public final static int ARABIC_NUMBER_value = 5;

    /** This member states that the text adjustment is the common number separator.
This property is equivalent to the Unicode type CS.
     */
    public final static DirectionProperty COMMON_NUMBER_SEPARATOR = new DirectionProperty(6);
    public final static int COMMON_NUMBER_SEPARATOR_value = 6;

    /** This member states that the text adjustment is the block separator.
This property is equivalent to the Unicode type B.
     */
    public final static DirectionProperty BLOCK_SEPARATOR = new DirectionProperty(7);
    public final static int BLOCK_SEPARATOR_value = 7;

    /** This member states that the text adjustment is the segment separator.
This property is equivalent to the Unicode type S.
     */
    public final static DirectionProperty SEGMENT_SEPARATOR = new DirectionProperty(8);
    public final static int SEGMENT_SEPARATOR_value = 8;

    /** This member states that the text adjustment is the white space neutral type.
This property is equivalent to the Unicode type WS.
     */
    public final static DirectionProperty WHITE_SPACE_NEUTRAL = new DirectionProperty(9);
    public final static int WHITE_SPACE_NEUTRAL_value = 9;

    /** This member states that the text adjustment is the other neutral type.
This property is equivalent to the Unicode type ON.
     */
    public final static DirectionProperty OTHER_NEUTRAL = new DirectionProperty(10);
    public final static int OTHER_NEUTRAL_value = 10;

    /** This member states that the text adjustment is the left-to-right embedding type.
This property is equivalent to the Unicode type LRE.
     */
    public final static DirectionProperty LEFT_TO_RIGHT_EMBEDDING = new DirectionProperty(11);
    public final static int LEFT_TO_RIGHT_EMBEDDING_value = 11;

    /** This member states that the text adjustment is the left-to-right override type.
This property is equivalent to the Unicode type LRO.
     */
    public final static DirectionProperty LEFT_TO_RIGHT_OVERRIDE = new DirectionProperty(12);
    public final static int LEFT_TO_RIGHT_OVERRIDE_value = 12;

    /** This member states that the text adjustment is the right-to-left Arabic type.
This property is equivalent to the Unicode type AL.
     */
    public final static DirectionProperty RIGHT_TO_LEFT_ARABIC = new DirectionProperty(13);
    public final static int RIGHT_TO_LEFT_ARABIC_value = 13;

    /** This member states that the text adjustment is the right-to-left embedding type.
This property is equivalent to the Unicode type RLE.
     */
    public final static DirectionProperty RIGHT_TO_LEFT_EMBEDDING = new DirectionProperty(14);
    public final static int RIGHT_TO_LEFT_EMBEDDING_value = 14;

    /** This member states that the text adjustment is the right-to-left override type.
This property is equivalent to the Unicode type RLO.
     */
    public final static DirectionProperty RIGHT_TO_LEFT_OVERRIDE = new DirectionProperty(15);
    public final static int RIGHT_TO_LEFT_OVERRIDE_value = 15;

    /** This member states that the text adjustment is the pop directional format.
This property is equivalent to the Unicode type PDF.
     */
    public final static DirectionProperty POP_DIRECTIONAL_FORMAT = new DirectionProperty(16);
    public final static int POP_DIRECTIONAL_FORMAT_value = 16;

    /** This member states that the text adjustment is the directional non-spacing mark.
This property is equivalent to the Unicode type NSM.
     */
    public final static DirectionProperty DIR_NON_SPACING_MARK = new DirectionProperty(17);
    public final static int DIR_NON_SPACING_MARK_value = 17;

    /** This member states that the text adjustment is the boundary neutral.
This property is equivalent to the Unicode type BN.
     */
    public final static DirectionProperty BOUNDARY_NEUTRAL = new DirectionProperty(18);
    /**
     * Highest value in use. A new member needs the next value, its own _value constant and a case
     * in fromInt, or fromInt will return null for it.
     */
    public final static int BOUNDARY_NEUTRAL_value = 18;
    

    /**
     * LEFT_TO_RIGHT, value 0, is the default.
     */
    public static DirectionProperty getDefault() {
	return LEFT_TO_RIGHT;
    }

    /**
     * Maps 0 to 18 onto their members; for example fromInt(13) gives RIGHT_TO_LEFT_ARABIC.
     */
    public static DirectionProperty fromInt(int value) {
	switch (value) {
	case 0: return LEFT_TO_RIGHT;
	case 1: return RIGHT_TO_LEFT;
	case 2: return EUROPEAN_NUMBER;
	case 3: return EUROPEAN_NUMBER_SEPARATOR;
	case 4: return EUROPEAN_NUMBER_TERMINATOR;
	case 5: return ARABIC_NUMBER;
	case 6: return COMMON_NUMBER_SEPARATOR;
	case 7: return BLOCK_SEPARATOR;
	case 8: return SEGMENT_SEPARATOR;
	case 9: return WHITE_SPACE_NEUTRAL;
	case 10: return OTHER_NEUTRAL;
	case 11: return LEFT_TO_RIGHT_EMBEDDING;
	case 12: return LEFT_TO_RIGHT_OVERRIDE;
	case 13: return RIGHT_TO_LEFT_ARABIC;
	case 14: return RIGHT_TO_LEFT_EMBEDDING;
	case 15: return RIGHT_TO_LEFT_OVERRIDE;
	case 16: return POP_DIRECTIONAL_FORMAT;
	case 17: return DIR_NON_SPACING_MARK;
	case 18: return BOUNDARY_NEUTRAL;
	}
	// Any value outside 0 to 18, negatives included, ends here, so callers must be ready for a
	// null result.
	return null;
    }

    /**
     * Private, so no other class can create instances; the nineteen members above are the only
     * ones, and comparing them with == is enough.
     */
    private DirectionProperty(int value) {
	super(value);
    }

    /**
     * Not final, so it can be reassigned at run time, and one value is shared by all members.
     */
    public static Object UNORUNTIMEDATA = null;
}
