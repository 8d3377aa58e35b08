/*
 * Smart tag control type codes that cover 1 to 14, with each number used once and no zero value.
 */
package com.sun.star.helper.constant;

public interface XlSmartTagControlType
{
    public static final int xlSmartTagControlActiveX = 13;
    public static final int xlSmartTagControlButton = 6;
    public static final int xlSmartTagControlCheckbox = 9;
    public static final int xlSmartTagControlCombo = 12;
    public static final int xlSmartTagControlHelp = 3;
    public static final int xlSmartTagControlHelpURL = 4;
    public static final int xlSmartTagControlImage = 8;
    public static final int xlSmartTagControlLabel = 7;
    public static final int xlSmartTagControlLink = 2;
    public static final int xlSmartTagControlListbox = 11;
    public static final int xlSmartTagControlRadioGroup = 14;
    public static final int xlSmartTagControlSeparator = 5;
    /**
     * Because the codes run 1 to 14 without gaps, a 15-slot array indexed by code covers them all,
     * with slot 0 unused.
     */
    public static final int xlSmartTagControlSmartTag = 1;
    public static final int xlSmartTagControlTextbox = 10;
}
