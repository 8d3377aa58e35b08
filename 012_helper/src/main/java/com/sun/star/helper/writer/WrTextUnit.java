/*
 * Defines a UNO enum of sixteen text units numbered 1 to 16 without gaps, each paired with an int
 * _value constant that can serve as a case label. fromInt turns an int back into the matching
 * static constant, so its results can be compared with ==.
 */
package com.sun.star.helper.writer;

public final class WrTextUnit extends com.sun.star.uno.Enum
{
    /**
     * Private, so the sixteen static fields are the only instances.
     */
    private WrTextUnit(int value)
    {
        super(value);
    }

    /**
     * Each object's value must equal its _value constant and its case in fromInt, so a new unit
     * needs all three.
     */
    public final static WrTextUnit wrCharacter = new WrTextUnit(1);
    public final static int wrCharacter_value = 1;
    public final static WrTextUnit wrWord = new WrTextUnit(2);
    public final static int wrWord_value = 2;
    public final static WrTextUnit wrSentence = new WrTextUnit(3);
    public final static int wrSentence_value = 3;
    public final static WrTextUnit wrParagraph = new WrTextUnit(4);
    public final static int wrParagraph_value = 4;
    public final static WrTextUnit wrLine = new WrTextUnit(5);
    public final static int wrLine_value = 5;
    public final static WrTextUnit wrContent = new WrTextUnit(6);
    public final static int wrContent_value = 6;
    public final static WrTextUnit wrScreen = new WrTextUnit(7);
    public final static int wrScreen_value = 7;
    public final static WrTextUnit wrSection = new WrTextUnit(8);
    public final static int wrSection_value = 8;
    public final static WrTextUnit wrColumn = new WrTextUnit(9);
    public final static int wrColumn_value = 9;
    public final static WrTextUnit wrRow = new WrTextUnit(10);
    public final static int wrRow_value = 10;
    public final static WrTextUnit wrWindow = new WrTextUnit(11);
    public final static int wrWindow_value = 11;
    public final static WrTextUnit wrCell = new WrTextUnit(12);
    public final static int wrCell_value = 12;
    public final static WrTextUnit wrCharacterFormatting = new WrTextUnit(13);
    public final static int wrCharacterFormatting_value = 13;
    public final static WrTextUnit wrParagraphFormatting = new WrTextUnit(14);
    public final static int wrParagraphFormatting_value = 14;
    public final static WrTextUnit wrTable = new WrTextUnit(15);
    public final static int wrTable_value = 15;
    public final static WrTextUnit wrItem = new WrTextUnit(16);
    public final static int wrItem_value = 16;
    
    public static WrTextUnit getDefault()
    {
        // wrCharacter, value 1, is the default; no unit has the value 0.
        return wrCharacter;
    }

    /**
     * Walks the contiguous range, so fromInt(2) gives wrWord and fromInt(16) gives wrItem.
     */
    public static WrTextUnit fromInt(int value)
    {
        switch (value)
        {
        case 1:
            return wrCharacter;
        case 2:
            return wrWord;
        case 3:
            return wrSentence;
        case 4:
            return wrParagraph;
        case 5:
            return wrLine;
        case 6:
            return wrContent;
        case 7:
            return wrScreen;
        case 8:
            return wrSection;
        case 9:
            return wrColumn;
        case 10:
            return wrRow;
        case 11:
            return wrWindow;
        case 12:
            return wrCell;
        case 13:
            return wrCharacterFormatting;
        case 14:
            return wrParagraphFormatting;
        case 15:
            return wrTable;
        case 16:
            return wrItem;
        default:
            // Values outside 1 to 16, including 0 and 17, give null, so callers must check the
            // result before use.
            return null;
        }
    }
}
