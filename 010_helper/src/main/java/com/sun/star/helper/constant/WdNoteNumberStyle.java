package com.sun.star.helper.constant;

/**
 * Interface holding note number style codes. Styles that also appear in WdListNumberStyle use the
 * same numbers there, for example Arabic 0, Kanji 10 and ThaiLetter 53. A value therefore carries
 * across only where both interfaces define it. Value 9, footnote symbols, has no list counterpart.
 * List-only values such as 5, 6, 7 and 255 are absent here. ArabicLetter1 and ArabicLetter2, 46
 * and 48, interleave with HebrewLetter1 and HebrewLetter2, 45 and 47. HindiLetter1 and
 * HindiLetter2, 49 and 50, also carry bidi names in WdNumberStyleWordBasicBiDi.
 */
public interface WdNoteNumberStyle {
    
  /**Arabic numbering.
    */
  public static final int wdNoteNumberStyleArabic = 0;

  /**Full-width Arabic numbering.
    */
  public static final int wdNoteNumberStyleArabicFullWidth = 14;

  /**Arabic letter 1 numbering (Arabic, Farsi).
    */
  public static final int wdNoteNumberStyleArabicLetter1 = 46;

  /**Arabic letter 2 numbering (Arabic, Farsi).
    */
  public static final int wdNoteNumberStyleArabicLetter2 = 48;

  /**Hanja reading numbering.
    */
  public static final int wdNoteNumberStyleHanjaRead = 41;

  /**Hanja reading numbering with digit.
    */
  public static final int wdNoteNumberStyleHanjaReadDigit = 42;

  /**Hebrew numbering 1 (Hebrew).
    */
  public static final int wdNoteNumberStyleHebrewLetter1 = 45;

  /**Hebrew numbering 2 (Hebrew).
    */
  public static final int wdNoteNumberStyleHebrewLetter2 = 47;

  /**Hindi arabic numbering.
    */
  public static final int wdNoteNumberStyleHindiArabic = 51;

  /**Hindi cardinal text numbering.
    */
  public static final int wdNoteNumberStyleHindiCardinalText = 52;

  /**Hindi letter 1 numbering.
    */
  public static final int wdNoteNumberStyleHindiLetter1 = 49;

  /**Hindi letter 2 numbering.
    */
  public static final int wdNoteNumberStyleHindiLetter2 = 50;

  /**Uppercase Chinese/Japanese numbering.
    */
  public static final int wdNoteNumberStyleKanji = 10;

  /**Uppercase Chinese/Japanese numbering in digital form.
    */
  public static final int wdNoteNumberStyleKanjiDigit = 11;

  /**Traditional Japanese numbering.
    */
  public static final int wdNoteNumberStyleKanjiTraditional = 16;

  /**Lowercase letters numbering.
    */
  public static final int wdNoteNumberStyleLowercaseLetter = 4;

  /**Lowercase roman numbering.
    */
  public static final int wdNoteNumberStyleLowercaseRoman = 2;

  /**Circled alphanumbering.
    */
  public static final int wdNoteNumberStyleNumberInCircle = 18;

  /**Informal Simplified Chinese numbering with Arabic
    * numerals.
    */
  public static final int wdNoteNumberStyleSimpChinNum1 = 37;

  /**Simplified Chinese numbering.
    */
  public static final int wdNoteNumberStyleSimpChinNum2 = 38;

  /**Footnote/endnote symbols are used.
    */
  public static final int wdNoteNumberStyleSymbol = 9;

  /**Thai arabic numbering.
    */
  public static final int wdNoteNumberStyleThaiArabic = 54;

  /**Thai cardinal text numbering.
    */
  public static final int wdNoteNumberStyleThaiCardinalText = 55;

  /**Thai letter numbering.
    */
  public static final int wdNoteNumberStyleThaiLetter = 53;

  /**Informal Traditional Chinese numbering with Arabic
    * numerals.
    */
  public static final int wdNoteNumberStyleTradChinNum1 = 33;

  /**Informal Traditional Chinese numbering.
    */
  public static final int wdNoteNumberStyleTradChinNum2 = 34;

  /**Uppercase letter numbering.
    */
  public static final int wdNoteNumberStyleUppercaseLetter = 3;

  /**Uppercase roman numbering.
    */
  public static final int wdNoteNumberStyleUppercaseRoman = 1;

  /**Vietnamese cardinal text numbering.
    */
  public static final int wdNoteNumberStyleVietCardinalText = 56;
    
}
