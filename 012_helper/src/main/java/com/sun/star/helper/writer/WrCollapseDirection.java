/*
 * Defines a UNO enum with two collapse directions, each paired with an int constant that can serve
 * as a case label. getDefault gives wrCollapseEnd, and fromInt maps 0 and 1 back to the constants.
 */
package com.sun.star.helper.writer;

public final class WrCollapseDirection extends com.sun.star.uno.Enum
{
    private WrCollapseDirection(int value)
    {
        super(value);
    }

    public final static WrCollapseDirection wrCollapseEnd = new WrCollapseDirection(0);
    public final static int wrCollapseEnd_value = 0;
    public final static WrCollapseDirection wrCollapseStart = new WrCollapseDirection(1);
    public final static int wrCollapseStart_value = 1;

    public static WrCollapseDirection getDefault()
    {
        return wrCollapseEnd;
    }

    public static WrCollapseDirection fromInt(int value)
    {
        switch (value)
        {
        case 0:
            return wrCollapseEnd;
        case 1:
            return wrCollapseStart;
        default:
            // Any other value, such as 2 or -1, gives null, not the default.
            return null;
        }
    }
}
