package com.sun.star.helper.constant;

/**
 * Specifies the language to be assigned to the indicated text.
 */
public interface MsoLanguageIDHidden {
    /**
     * English (Trinidad).
     */
    int msoLanguageIDEnglishTrinidad = 11273;
    /**
     * Chinese (Hong Kong).
     */
    int msoLanguageIDChineseHongKong = 3076;
    /**
     * Chinese (Macao).
     */
    int msoLanguageIDChineseMacao = 5124;
}
