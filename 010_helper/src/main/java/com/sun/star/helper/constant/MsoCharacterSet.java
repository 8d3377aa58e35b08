package com.sun.star.helper.constant;

/**
*<p> specifies a character set.</p>
*<p>It contains the following constant values:
*<br><b>MsoCharacterSet.msoCharacterSetArabic =  1</b>
*<br><b>MsoCharacterSet.msoCharacterSetCyrillic =  2</b>
*<br><b>MsoCharacterSet.msoCharacterSetEnglishWesternEuropeanOtherLatinScript =  3</b>
*<br><b>MsoCharacterSet.msoCharacterSetGreek =  4</b>
*<br><b>MsoCharacterSet.msoCharacterSetHebrew =  5</b>
*<br><b>MsoCharacterSet.msoCharacterSetJapanese =  6</b>
*<br><b>MsoCharacterSet.msoCharacterSetKorean =  7</b>
*<br><b>MsoCharacterSet.msoCharacterSetMultilingualUnicode =  8</b>
*<br><b>MsoCharacterSet.msoCharacterSetSimplifiedChinese =  9</b>
*<br><b>MsoCharacterSet.msoCharacterSetThai =  10</b>
*<br><b>MsoCharacterSet.msoCharacterSetTraditionalChinese =  11</b>
*<br><b>MsoCharacterSet.msoCharacterSetVietnamese =  12</b>
*/
public interface MsoCharacterSet {
    /**
     * The twelve values run from 1 to 12 with no gaps, so 0 is not a valid character set and value
     * minus 1 indexes a twelve-slot table. In this interface, numeric order matches the
     * alphabetical order of the names.
     */
    public static final int msoCharacterSetArabic = 1;
    public static final int msoCharacterSetCyrillic = 2;
    public static final int msoCharacterSetEnglishWesternEuropeanOtherLatinScript = 3;
    public static final int msoCharacterSetGreek = 4;
    public static final int msoCharacterSetHebrew = 5;
    public static final int msoCharacterSetJapanese = 6;
    public static final int msoCharacterSetKorean = 7;
    public static final int msoCharacterSetMultilingualUnicode = 8;
    public static final int msoCharacterSetSimplifiedChinese = 9;
    public static final int msoCharacterSetThai = 10;
    public static final int msoCharacterSetTraditionalChinese = 11;
    public static final int msoCharacterSetVietnamese = 12;
}
