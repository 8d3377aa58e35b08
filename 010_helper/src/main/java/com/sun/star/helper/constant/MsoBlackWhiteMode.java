package com.sun.star.helper.constant;

/**
*<p> specifies a black-and-white rendering mode.</p>
*<p>It contains the following constant values:
*<br><b>MsoBlackWhiteMode.msoBlackWhiteAutomatic =  1</b>
*<br><b>MsoBlackWhiteMode.msoBlackWhiteBlack =  8</b>
*<br><b>MsoBlackWhiteMode.msoBlackWhiteBlackTextAndLine =  6</b>
*<br><b>MsoBlackWhiteMode.msoBlackWhiteDontShow =  10</b>
*<br><b>MsoBlackWhiteMode.msoBlackWhiteGrayOutline =  5</b>
*<br><b>MsoBlackWhiteMode.msoBlackWhiteGrayScale =  2</b>
*<br><b>MsoBlackWhiteMode.msoBlackWhiteHighContrast =  7</b>
*<br><b>MsoBlackWhiteMode.msoBlackWhiteInverseGrayScale =  4</b>
*<br><b>MsoBlackWhiteMode.msoBlackWhiteLightGrayScale =  3</b>
*<br><b>MsoBlackWhiteMode.msoBlackWhiteMixed =  -2</b>
*<br><b>MsoBlackWhiteMode.msoBlackWhiteWhite =  9</b>
*/
public interface MsoBlackWhiteMode {
    /**
     * Values 1 to 10 are each used once, so value minus 1 can index a ten-slot table. These are
     * compile-time constants copied into calling classes, so a changed value reaches callers only
     * after they are recompiled.
     */
    public static final int msoBlackWhiteAutomatic = 1;
    public static final int msoBlackWhiteBlack = 8;
    public static final int msoBlackWhiteBlackTextAndLine = 6;
    public static final int msoBlackWhiteDontShow = 10;
    public static final int msoBlackWhiteGrayOutline = 5;
    public static final int msoBlackWhiteGrayScale = 2;
    public static final int msoBlackWhiteHighContrast = 7;
    public static final int msoBlackWhiteInverseGrayScale = 4;
    public static final int msoBlackWhiteLightGrayScale = 3;
    /**
     * Mixed is -2, as in the other Mixed values here, so a range check for 1 to 10 rejects it.
     */
    public static final int msoBlackWhiteMixed = -2;
    public static final int msoBlackWhiteWhite = 9;
}
