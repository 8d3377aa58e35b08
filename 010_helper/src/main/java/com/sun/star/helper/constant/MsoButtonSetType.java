package com.sun.star.helper.constant;

/**
*<p> specifies the type of button.</p>
*<p>It contains the following constant values:
*<br><b>MsoButtonSetType.msoButtonSetAbortRetryIgnore =  10</b>
*<br><b>MsoButtonSetType.msoButtonSetBackClose =  6</b>
*<br><b>MsoButtonSetType.msoButtonSetBackNextClose =  8</b>
*<br><b>MsoButtonSetType.msoButtonSetBackNextSnooze =  12</b>
*<br><b>MsoButtonSetType.msoButtonSetCancel =  2</b>
*<br><b>MsoButtonSetType.msoButtonSetNextClose =  7</b>
*<br><b>MsoButtonSetType.msoButtonSetNone =  0</b>
*<br><b>MsoButtonSetType.msoButtonSetOK =  1</b>
*<br><b>MsoButtonSetType.msoButtonSetOkCancel =  3</b>
*<br><b>MsoButtonSetType.msoButtonSetRetryCancel =  9</b>
*<br><b>MsoButtonSetType.msoButtonSetSearchClose =  11</b>
*<br><b>MsoButtonSetType.msoButtonSetTipsOptionsClose =  13</b>
*<br><b>MsoButtonSetType.msoButtonSetYesAllNoCancel =  14</b>
*<br><b>MsoButtonSetType.msoButtonSetYesNo =  4</b>
*<br><b>MsoButtonSetType.msoButtonSetYesNoCancel =  5</b>
*/
public interface MsoButtonSetType {
    /**
     * The fifteen values cover 0 to 14 with no gaps or repeats, so they can index a fifteen-entry
     * array directly. Declaration order is alphabetical, not numeric.
     */
    public static final int msoButtonSetAbortRetryIgnore = 10;
    public static final int msoButtonSetBackClose = 6;
    public static final int msoButtonSetBackNextClose = 8;
    public static final int msoButtonSetBackNextSnooze = 12;
    public static final int msoButtonSetCancel = 2;
    public static final int msoButtonSetNextClose = 7;
    /**
     * None is 0, so an unset int field means no buttons.
     */
    public static final int msoButtonSetNone = 0;
    public static final int msoButtonSetOK = 1;
    public static final int msoButtonSetOkCancel = 3;
    public static final int msoButtonSetRetryCancel = 9;
    public static final int msoButtonSetSearchClose = 11;
    public static final int msoButtonSetTipsOptionsClose = 13;
    public static final int msoButtonSetYesAllNoCancel = 14;
    public static final int msoButtonSetYesNo = 4;
    public static final int msoButtonSetYesNoCancel = 5;
}
