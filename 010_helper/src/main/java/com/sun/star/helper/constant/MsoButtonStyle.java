package com.sun.star.helper.constant;

/**
*<p> specifies the button Style.</p>
*<p>It contains the following constant values:
*<br><b>MsoButtonStyle.msoButtonAutomatic =  0</b>
*<br><b>MsoButtonStyle.msoButtonCaption =  2</b>
*<br><b>MsoButtonStyle.msoButtonIcon =  1</b>
*<br><b>MsoButtonStyle.msoButtonIconAndCaption =  3</b>
*<br><b>MsoButtonStyle.msoButtonIconAndCaptionBelow =  11</b>
*<br><b>MsoButtonStyle.msoButtonIconAndWrapCaption =  7</b>
*<br><b>MsoButtonStyle.msoButtonIconAndWrapCaptionBelow =  15</b>
*<br><b>MsoButtonStyle.msoButtonWrapCaption =  14</b>
*/
public interface MsoButtonStyle {
    public static final int msoButtonAutomatic = 0;
    public static final int msoButtonCaption = 2;
    public static final int msoButtonIcon = 1;
    /**
     * The values combine as bits. 3 is msoButtonIcon | msoButtonCaption (1 | 2), 7 adds
     * MsoButtonStyleHidden.msoButtonWrapText (4), and 11 adds msoButtonTextBelow (8).
     */
    public static final int msoButtonIconAndCaption = 3;
    public static final int msoButtonIconAndCaptionBelow = 11;
    public static final int msoButtonIconAndWrapCaption = 7;
    public static final int msoButtonIconAndWrapCaptionBelow = 15;
    /**
     * 14 is 2 | 4 | 8, which is caption with both hidden bits, and 15 has all four bits set.
     */
    public static final int msoButtonWrapCaption = 14;
}
