package com.sun.star.helper.constant;

/**
 * Interface holding list number style codes as plain int constants. Each field is a compile-time
 * constant, so its value is copied into every class that uses it, and changing a number takes
 * effect only after those classes are recompiled. The values are not contiguous. Most styles lie
 * in 0 to 59, with 8, 9, 15, 19 and 57 unused. The picture bullet, the two legal styles and no
 * numbering sit at 249, 253, 254 and 255. An array sized or a loop bounded by the largest value
 * would therefore run to 256 entries, most of them unused. Fields are listed alphabetically, not
 * by value. Zodiac1 to Zodiac3 share one description but are 30, 31 and 32. GBNum1 and
 * SimpChinNum3 share a description but are 26 and 39. HindiLetter1 and HindiLetter2, 49 and 50,
 * are also named wdListNumberStyleBidi1 and wdListNumberStyleBidi2 in WdNumberStyleWordBasicBiDi,
 * so a number does not map back to a single name. Many values equal the matching WdNoteNumberStyle
 * ones, for example Arabic 0, Kanji 10 and ThaiLetter 53.
 */
public interface WdListNumberStyle {
    
    /**Aiueo Hiragana numbering
    */
    public static final int wdListNumberStyleAiueo = 20;

    /**Half-width Aiueo Hiragana numbering
    */
    public static final int wdListNumberStyleAiueoHalfWidth = 12;

    /**Arabic numbering
    */
    public static final int wdListNumberStyleArabic = 0;

    /**Arabic numbering 1 (Arabic, Farsi)
    */
    public static final int wdListNumberStyleArabic1 = 46;

    /**Arabic numbering 2 (Arabic, Farsi)
    */
    public static final int wdListNumberStyleArabic2 = 48;

    /**Full-width Arabic numbering
    */
    public static final int wdListNumberStyleArabicFullWidth = 14;

    /**Arabic numbering with leading zero
    */
    public static final int wdListNumberStyleArabicLZ = 22;

    /**Bullet number
    */
    public static final int wdListNumberStyleBullet = 23;

    /**Cardinal text number
    */
    public static final int wdListNumberStyleCardinalText = 6;

    /**Chosung sequence numbering (Korean)
    */
    public static final int wdListNumberStyleChosung = 25;

    /**Ganada sequence numbering (Korean)
    */
    public static final int wdListNumberStyleGanada = 24;

    /**Informal Simplified Chinese numbering with 'double byte period'
    */
    public static final int wdListNumberStyleGBNum1 = 26;

    /**Informal Simplified Chinese numbering with 'full-width period'
    */
    public static final int wdListNumberStyleGBNum2 = 27;

    /**Formal Simplified Chinese numbering
    */
    public static final int wdListNumberStyleGBNum3 = 28;

    /**Formal Simplified Chinese numbering with 'right bracket'
    */
    public static final int wdListNumberStyleGBNum4 = 29;

    /**Hangul numbering
    */
    public static final int wdListNumberStyleHangul = 43;

    /**Hanja numbering
    */
    public static final int wdListNumberStyleHanja = 44;

    /**Hanja reading numbering
    */
    public static final int wdListNumberStyleHanjaRead = 41;

    /**Hanja reading numbering with digit
    */
    public static final int wdListNumberStyleHanjaReadDigit = 42;

    /**Hebrew numbering 1 (Hebrew)
    */
    public static final int wdListNumberStyleHebrew1 = 45;

    /**Hebrew numbering 2 (Hebrew)
    */
    public static final int wdListNumberStyleHebrew2 = 47;

    /**Hindi arabic numbering
    */
    public static final int wdListNumberStyleHindiArabic = 51;

    /**Hindi cardinal text numbering
    */
    public static final int wdListNumberStyleHindiCardinalText = 52;

    /**Hindi letter 1 numbering
    */
    public static final int wdListNumberStyleHindiLetter1 = 49;

    /**Hindi letter 2 numbering
    */
    public static final int wdListNumberStyleHindiLetter2 = 50;

    /**Iroha Hiragana numbering
    */
    public static final int wdListNumberStyleIroha = 21;

    /**Half-width Iroha Hiragana numbering
    */
    public static final int wdListNumberStyleIrohaHalfWidth = 13;

    /**Uppercase Chinese/Japanese numbering
    */
    public static final int wdListNumberStyleKanji = 10;

    /**Uppercase Chinese/Japanese numbering in digital form
    */
    public static final int wdListNumberStyleKanjiDigit = 11;

    /**Traditional Japanese numbering
    */
    public static final int wdListNumberStyleKanjiTraditional = 16;

    /**Alternate traditional Japanese numbering
    */
    public static final int wdListNumberStyleKanjiTraditional2 = 17;

    /**Multilevel outline style numbering
    */
    public static final int wdListNumberStyleLegal = 253;

    /**Multilevel outline style numbering with leading zero
    */
    public static final int wdListNumberStyleLegalLZ = 254;

    /**Lowercase letters numbering
    */
    public static final int wdListNumberStyleLowercaseLetter = 4;

    /**Lowercase roman numbering
    */
    public static final int wdListNumberStyleLowercaseRoman = 2;

    /**Lowercase Russian numbering
    */
    public static final int wdListNumberStyleLowercaseRussian = 58;

    /**No numbering
    */
    public static final int wdListNumberStyleNone = 255;

    /**Circled alphanumbering
    */
    public static final int wdListNumberStyleNumberInCircle = 18;

    /**Ordinal number
    */
    public static final int wdListNumberStyleOrdinal = 5;

    /**Ordinal text numbering
    */
    public static final int wdListNumberStyleOrdinalText = 7;

    /**Picture bullet
    */
    public static final int wdListNumberStylePictureBullet = 249;

    /**Informal Simplified Chinese numbering with Arabic numerals
    */
    public static final int wdListNumberStyleSimpChinNum1 = 37;

    /**Simplified Chinese numbering
    */
    public static final int wdListNumberStyleSimpChinNum2 = 38;

    /**Informal Simplified Chinese numbering with 'double byte period'
    */
    public static final int wdListNumberStyleSimpChinNum3 = 39;

    /**Simplified Chinese numbering with single byte period
    */
    public static final int wdListNumberStyleSimpChinNum4 = 40;

    /**Thai arabic numbering
    */
    public static final int wdListNumberStyleThaiArabic = 54;

    /**Thai cardinal text numbering
    */
    public static final int wdListNumberStyleThaiCardinalText = 55;

    /**Thai letter numbering
    */
    public static final int wdListNumberStyleThaiLetter = 53;

    /**Informal Traditional Chinese numbering with Arabic numerals
    */
    public static final int wdListNumberStyleTradChinNum1 = 33;

    /**Informal Traditional Chinese numbering
    */
    public static final int wdListNumberStyleTradChinNum2 = 34;

    /**Informal Traditional Chinese numbering with 'double byte period'
    */
    public static final int wdListNumberStyleTradChinNum3 = 35;

    /**Formal Traditional Chinese numbering
    */
    public static final int wdListNumberStyleTradChinNum4 = 36;

    /**Uppercase letter numbering
    */
    public static final int wdListNumberStyleUppercaseLetter = 3;

    /**Uppercase roman numbering
    */
    public static final int wdListNumberStyleUppercaseRoman = 1;

    /**Uppercase Russian numbering
    */
    public static final int wdListNumberStyleUppercaseRussian = 59;

    /**Vietnamese cardinal text numbering
    */
    public static final int wdListNumberStyleVietCardinalText = 56;

    /**Kanji Zodiac numbering
    */
    public static final int wdListNumberStyleZodiac1 = 30;

    /**Kanji Zodiac numbering
    */
    public static final int wdListNumberStyleZodiac2 = 31;

    /**Kanji Zodiac numbering
    */
    public static final int wdListNumberStyleZodiac3 = 32;
    
}
