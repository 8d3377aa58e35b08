package com.sun.star.helper.constant;

/**
*<p> specifies the base language used to control line breaking.</p>
*<p>It contains the following constant values:
*<br><b>MsoFarEastLineBreakLanguageID.MsoFarEastLineBreakLanguageJapanese =  1041</b>
*<br><b>MsoFarEastLineBreakLanguageID.MsoFarEastLineBreakLanguageKorean =  1042</b>
*<br><b>MsoFarEastLineBreakLanguageID.MsoFarEastLineBreakLanguageSimplifiedChinese =  2052</b>
*<br><b>MsoFarEastLineBreakLanguageID.MsoFarEastLineBreakLanguageTraditionalChinese =  1028</b>
*/
public interface MsoFarEastLineBreakLanguageID {
    /**
     * These names start with a capital M, unlike the lowercase mso prefix elsewhere, and must be
     * written that way. The four values are not contiguous: 1028, 1041, 1042 and 2052.
     */
    public static final int MsoFarEastLineBreakLanguageJapanese = 1041;
    public static final int MsoFarEastLineBreakLanguageKorean = 1042;
    public static final int MsoFarEastLineBreakLanguageSimplifiedChinese = 2052;
    public static final int MsoFarEastLineBreakLanguageTraditionalChinese = 1028;
}
