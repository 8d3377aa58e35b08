/*
 * Defines a UNO enum of four style types numbered 1 to 4, each paired with a matching int constant
 * usable in switch labels; getDefault gives Paragraph.
 */
package com.sun.star.helper.writer;

public final class WrStyleType extends com.sun.star.uno.Enum
{
    private WrStyleType(int value)
    {
        super(value);
    }

    public final static WrStyleType Paragraph = new WrStyleType(1);
    public final static int Paragraph_value = 1;
    public final static WrStyleType Character = new WrStyleType(2);
    public final static int Character_value = 2;
    public final static WrStyleType Table = new WrStyleType(3);
    public final static int Table_value = 3;
    public final static WrStyleType List = new WrStyleType(4);
    public final static int List_value = 4;

    public static WrStyleType getDefault()
    {
        return Paragraph;
    }

    public static WrStyleType fromInt(int value)
    {
        switch (value)
        {
        case 1:
            return Paragraph;
        case 2:
            return Character;
        case 3:
            return Table;
        case 4:
            return List;
        default:
            // No constant uses 0, so fromInt(0) returns null, as does any value above 4.
            return null;
        }
    }
}
