/*
 * Defines a UNO enum of underline kinds with eighteen non-contiguous values from 0 to 55, each
 * paired with a matching int constant for switch labels. fromInt maps only those exact values back
 * to their constants, and getDefault gives None, value 0.
 */
package com.sun.star.helper.writer;

public final class WrUnderline extends com.sun.star.uno.Enum
{
    /**
     * Only callable inside this class, so the listed fields are the only instances and ==
     * comparison works.
     */
    private WrUnderline(int value)
    {
        super(value);
    }

    /**
     * Values skip numbers such as 5, 8 and 12 to 19, so a new kind needs its own number, its
     * _value constant and a matching case in fromInt.
     */
    public final static WrUnderline None = new WrUnderline(0);
    public final static int None_value = 0;
    public final static WrUnderline Single = new WrUnderline(1);
    public final static int Single_value = 1;
    public final static WrUnderline Words = new WrUnderline(2);
    public final static int Words_value = 2;
    public final static WrUnderline Double = new WrUnderline(3);
    public final static int Double_value = 3;
    public final static WrUnderline Dotted = new WrUnderline(4);
    public final static int Dotted_value = 4;
    public final static WrUnderline Thick = new WrUnderline(6);
    public final static int Thick_value = 6;
    public final static WrUnderline Dash = new WrUnderline(7);
    public final static int Dash_value = 7;
    public final static WrUnderline DotDash = new WrUnderline(9);
    public final static int DotDash_value = 9;
    public final static WrUnderline DotDotDash = new WrUnderline(10);
    public final static int DotDotDash_value = 10;
    public final static WrUnderline Wavy = new WrUnderline(11);
    public final static int Wavy_value = 11;
    public final static WrUnderline DottedHeavy = new WrUnderline(20);
    public final static int DottedHeavy_value = 20;
    public final static WrUnderline DashHeavy = new WrUnderline(23);
    public final static int DashHeavy_value = 23;
    public final static WrUnderline DotDashHeavy = new WrUnderline(25);
    public final static int DotDashHeavy_value = 25;
    public final static WrUnderline DotDotDashHeavy = new WrUnderline(26);
    public final static int DotDotDashHeavy_value = 26;
    public final static WrUnderline WavyHeavy = new WrUnderline(27);
    public final static int WavyHeavy_value = 27;
    public final static WrUnderline DashLong = new WrUnderline(39);
    public final static int DashLong_value = 39;
    public final static WrUnderline WavyDouble = new WrUnderline(43);
    public final static int WavyDouble_value = 43;
    public final static WrUnderline DashLongHeavy = new WrUnderline(55);
    public final static int DashLongHeavy_value = 55;

    public static WrUnderline getDefault()
    {
        return None;
    }

    /**
     * Each case must repeat the number passed to the constructor; fromInt(6) returns Thick, while
     * fromInt(5) falls through to the default.
     */
    public static WrUnderline fromInt(int value)
    {
        switch (value)
        {
        case 0:
            return None;
        case 1:
            return Single;
        case 2:
            return Words;
        case 3:
            return Double;
        case 4:
            return Dotted;
        case 6:
            return Thick;
        case 7:
            return Dash;
        case 9:
            return DotDash;
        case 10:
            return DotDotDash;
        case 11:
            return Wavy;
        case 20:
            return DottedHeavy;
        case 23:
            return DashHeavy;
        case 25:
            return DotDashHeavy;
        case 26:
            return DotDotDashHeavy;
        case 27:
            return WavyHeavy;
        case 39:
            return DashLong;
        case 43:
            return WavyDouble;
        case 55:
            return DashLongHeavy;
        default:
            // Unused numbers and out-of-range values, such as 5, 21 or 56, return null rather than
            // None.
            return null;
        }
    }
}
