/*
 * Gives a set of text encodings names as plain int constants, so other code can pass or compare a
 * name instead of a bare number. The interface holds no methods and no state. Each field is
 * implicitly public, static and final and is a compile-time constant, so callers get the literal
 * inlined when they compile; editing a value here changes nothing in code already compiled until
 * that code is rebuilt. The values run from 37 up to 65001. The javadoc table above repeats every
 * value by hand, so the table and the fields must be kept matching.
 */
package com.sun.star.helper.constant;

/**
*<p> specifies an encoding.</p>
*<p>It contains the following constant values:
*<br><b>MsoEncoding.msoEncodingArabic =  1256</b>
*<br><b>MsoEncoding.msoEncodingArabicASMO =  708</b>
*<br><b>MsoEncoding.msoEncodingArabicAutoDetect =  51256</b>
*<br><b>MsoEncoding.msoEncodingArabicTransparentASMO =  720</b>
*<br><b>MsoEncoding.msoEncodingAutoDetect =  50001</b>
*<br><b>MsoEncoding.msoEncodingBaltic =  1257</b>
*<br><b>MsoEncoding.msoEncodingCentralEuropean =  1250</b>
*<br><b>MsoEncoding.msoEncodingCyrillic =  1251</b>
*<br><b>MsoEncoding.msoEncodingCyrillicAutoDetect =  51251</b>
*<br><b>MsoEncoding.msoEncodingEBCDICArabic =  20420</b>
*<br><b>MsoEncoding.msoEncodingEBCDICDenmarkNorway =  20277</b>
*<br><b>MsoEncoding.msoEncodingEBCDICFinlandSweden =  20278</b>
*<br><b>MsoEncoding.msoEncodingEBCDICFrance =  20297</b>
*<br><b>MsoEncoding.msoEncodingEBCDICGermany =  20273</b>
*<br><b>MsoEncoding.msoEncodingEBCDICGreek =  20423</b>
*<br><b>MsoEncoding.msoEncodingEBCDICGreekModern =  875</b>
*<br><b>MsoEncoding.msoEncodingEBCDICHebrew =  20424</b>
*<br><b>MsoEncoding.msoEncodingEBCDICIcelandic =  20871</b>
*<br><b>MsoEncoding.msoEncodingEBCDICInternational =  500</b>
*<br><b>MsoEncoding.msoEncodingEBCDICItaly =  20280</b>
*<br><b>MsoEncoding.msoEncodingEBCDICJapaneseKatakanaExtended =  20290</b>
*<br><b>MsoEncoding.msoEncodingEBCDICJapaneseKatakanaExtendedAndJapanese =  50930</b>
*<br><b>MsoEncoding.msoEncodingEBCDICJapaneseLatinExtendedAndJapanese =  50939</b>
*<br><b>MsoEncoding.msoEncodingEBCDICKoreanExtended =  20833</b>
*<br><b>MsoEncoding.msoEncodingEBCDICKoreanExtendedAndKorean =  50933</b>
*<br><b>MsoEncoding.msoEncodingEBCDICLatinAmericaSpain =  20284</b>
*<br><b>MsoEncoding.msoEncodingEBCDICMultilingualROECELatin2 =  870</b>
*<br><b>MsoEncoding.msoEncodingEBCDICRussian =  20880</b>
*<br><b>MsoEncoding.msoEncodingEBCDICSerbianBulgarian =  21025</b>
*<br><b>MsoEncoding.msoEncodingEBCDICSimplifiedChineseExtendedAndSimplifiedChinese =  50935</b>
*<br><b>MsoEncoding.msoEncodingEBCDICThai =  20838</b>
*<br><b>MsoEncoding.msoEncodingEBCDICTurkish =  20905</b>
*<br><b>MsoEncoding.msoEncodingEBCDICTurkishLatin5 =  1026</b>
*<br><b>MsoEncoding.msoEncodingEBCDICUnitedKingdom =  20285</b>
*<br><b>MsoEncoding.msoEncodingEBCDICUSCanada =  37</b>
*<br><b>MsoEncoding.msoEncodingEBCDICUSCanadaAndJapanese =  50931</b>
*<br><b>MsoEncoding.msoEncodingEBCDICUSCanadaAndTraditionalChinese =  50937</b>
*<br><b>MsoEncoding.msoEncodingEUCChineseSimplifiedChinese =  51936</b>
*<br><b>MsoEncoding.msoEncodingEUCJapanese =  51932</b>
*<br><b>MsoEncoding.msoEncodingEUCKorean =  51949</b>
*<br><b>MsoEncoding.msoEncodingEUCTaiwaneseTraditionalChinese =  51950</b>
*<br><b>MsoEncoding.msoEncodingEuropa3 =  29001</b>
*<br><b>MsoEncoding.msoEncodingExtAlphaLowercase =  21027</b>
*<br><b>MsoEncoding.msoEncodingGreek =  1253</b>
*<br><b>MsoEncoding.msoEncodingGreekAutoDetect =  51253</b>
*<br><b>MsoEncoding.msoEncodingHebrew =  1255</b>
*<br><b>MsoEncoding.msoEncodingHZGBSimplifiedChinese =  52936</b>
*<br><b>MsoEncoding.msoEncodingIA5German =  20106</b>
*<br><b>MsoEncoding.msoEncodingIA5IRV =  20105</b>
*<br><b>MsoEncoding.msoEncodingIA5Norwegian =  20108</b>
*<br><b>MsoEncoding.msoEncodingIA5Swedish =  20107</b>
*<br><b>MsoEncoding.msoEncodingISCIIAssamese =  57006</b>
*<br><b>MsoEncoding.msoEncodingISCIIBengali =  57003</b>
*<br><b>MsoEncoding.msoEncodingISCIIDevanagari =  57002</b>
*<br><b>MsoEncoding.msoEncodingISCIIGujarati =  57010</b>
*<br><b>MsoEncoding.msoEncodingISCIIKannada =  57008</b>
*<br><b>MsoEncoding.msoEncodingISCIIMalayalam =  57009</b>
*<br><b>MsoEncoding.msoEncodingISCIIOriya =  57007</b>
*<br><b>MsoEncoding.msoEncodingISCIIPunjabi =  57011</b>
*<br><b>MsoEncoding.msoEncodingISCIITamil =  57004</b>
*<br><b>MsoEncoding.msoEncodingISCIITelugu =  57005</b>
*<br><b>MsoEncoding.msoEncodingISO2022CNSimplifiedChinese =  50229</b>
*<br><b>MsoEncoding.msoEncodingISO2022CNTraditionalChinese =  50227</b>
*<br><b>MsoEncoding.msoEncodingISO2022JPJISX02011989 =  50222</b>
*<br><b>MsoEncoding.msoEncodingISO2022JPJISX02021984 =  50221</b>
*<br><b>MsoEncoding.msoEncodingISO2022JPNoHalfwidthKatakana =  50220</b>
*<br><b>MsoEncoding.msoEncodingISO2022KR =  50225</b>
*<br><b>MsoEncoding.msoEncodingISO6937NonSpacingAccent =  20269</b>
*<br><b>MsoEncoding.msoEncodingISO885915Latin9 =  28605</b>
*<br><b>MsoEncoding.msoEncodingISO88591Latin1 =  28591</b>
*<br><b>MsoEncoding.msoEncodingISO88592CentralEurope =  28592</b>
*<br><b>MsoEncoding.msoEncodingISO88593Latin3 =  28593</b>
*<br><b>MsoEncoding.msoEncodingISO88594Baltic =  28594</b>
*<br><b>MsoEncoding.msoEncodingISO88595Cyrillic =  28595</b>
*<br><b>MsoEncoding.msoEncodingISO88596Arabic =  28596</b>
*<br><b>MsoEncoding.msoEncodingISO88597Greek =  28597</b>
*<br><b>MsoEncoding.msoEncodingISO88598Hebrew =  28598</b>
*<br><b>MsoEncoding.msoEncodingISO88598HebrewLogical =  38598</b>
*<br><b>MsoEncoding.msoEncodingISO88599Turkish =  28599</b>
*<br><b>MsoEncoding.msoEncodingJapaneseAutoDetect =  50932</b>
*<br><b>MsoEncoding.msoEncodingJapaneseShiftJIS =  932</b>
*<br><b>MsoEncoding.msoEncodingKOI8R =  20866</b>
*<br><b>MsoEncoding.msoEncodingKOI8U =  21866</b>
*<br><b>MsoEncoding.msoEncodingKorean =  949</b>
*<br><b>MsoEncoding.msoEncodingKoreanAutoDetect =  50949</b>
*<br><b>MsoEncoding.msoEncodingKoreanJohab =  1361</b>
*<br><b>MsoEncoding.msoEncodingMacArabic =  10004</b>
*<br><b>MsoEncoding.msoEncodingMacCroatia =  10082</b>
*<br><b>MsoEncoding.msoEncodingMacCyrillic =  10007</b>
*<br><b>MsoEncoding.msoEncodingMacGreek1 =  10006</b>
*<br><b>MsoEncoding.msoEncodingMacHebrew =  10005</b>
*<br><b>MsoEncoding.msoEncodingMacIcelandic =  10079</b>
*<br><b>MsoEncoding.msoEncodingMacJapanese =  10001</b>
*<br><b>MsoEncoding.msoEncodingMacKorean =  10003</b>
*<br><b>MsoEncoding.msoEncodingMacLatin2 =  10029</b>
*<br><b>MsoEncoding.msoEncodingMacRoman =  10000</b>
*<br><b>MsoEncoding.msoEncodingMacRomania =  10010</b>
*<br><b>MsoEncoding.msoEncodingMacSimplifiedChineseGB2312 =  10008</b>
*<br><b>MsoEncoding.msoEncodingMacTraditionalChineseBig5 =  10002</b>
*<br><b>MsoEncoding.msoEncodingMacTurkish =  10081</b>
*<br><b>MsoEncoding.msoEncodingMacUkraine =  10017</b>
*<br><b>MsoEncoding.msoEncodingOEMArabic =  864</b>
*<br><b>MsoEncoding.msoEncodingOEMBaltic =  775</b>
*<br><b>MsoEncoding.msoEncodingOEMCanadianFrench =  863</b>
*<br><b>MsoEncoding.msoEncodingOEMCyrillic =  855</b>
*<br><b>MsoEncoding.msoEncodingOEMCyrillicII =  866</b>
*<br><b>MsoEncoding.msoEncodingOEMGreek437G =  737</b>
*<br><b>MsoEncoding.msoEncodingOEMHebrew =  862</b>
*<br><b>MsoEncoding.msoEncodingOEMIcelandic =  861</b>
*<br><b>MsoEncoding.msoEncodingOEMModernGreek =  869</b>
*<br><b>MsoEncoding.msoEncodingOEMMultilingualLatinI =  850</b>
*<br><b>MsoEncoding.msoEncodingOEMMultilingualLatinII =  852</b>
*<br><b>MsoEncoding.msoEncodingOEMNordic =  865</b>
*<br><b>MsoEncoding.msoEncodingOEMPortuguese =  860</b>
*<br><b>MsoEncoding.msoEncodingOEMTurkish =  857</b>
*<br><b>MsoEncoding.msoEncodingOEMUnitedStates =  437</b>
*<br><b>MsoEncoding.msoEncodingSimplifiedChineseAutoDetect =  50936</b>
*<br><b>MsoEncoding.msoEncodingSimplifiedChineseGB18030 =  54936</b>
*<br><b>MsoEncoding.msoEncodingSimplifiedChineseGBK =  936</b>
*<br><b>MsoEncoding.msoEncodingT61 =  20261</b>
*<br><b>MsoEncoding.msoEncodingTaiwanCNS =  20000</b>
*<br><b>MsoEncoding.msoEncodingTaiwanEten =  20002</b>
*<br><b>MsoEncoding.msoEncodingTaiwanIBM5550 =  20003</b>
*<br><b>MsoEncoding.msoEncodingTaiwanTCA =  20001</b>
*<br><b>MsoEncoding.msoEncodingTaiwanTeleText =  20004</b>
*<br><b>MsoEncoding.msoEncodingTaiwanWang =  20005</b>
*<br><b>MsoEncoding.msoEncodingThai =  874</b>
*<br><b>MsoEncoding.msoEncodingTraditionalChineseAutoDetect =  50950</b>
*<br><b>MsoEncoding.msoEncodingTraditionalChineseBig5 =  950</b>
*<br><b>MsoEncoding.msoEncodingTurkish =  1254</b>
*<br><b>MsoEncoding.msoEncodingUnicodeBigEndian =  1201</b>
*<br><b>MsoEncoding.msoEncodingUnicodeLittleEndian =  1200</b>
*<br><b>MsoEncoding.msoEncodingUSASCII =  20127</b>
*<br><b>MsoEncoding.msoEncodingUTF7 =  65000</b>
*<br><b>MsoEncoding.msoEncodingUTF8 =  65001</b>
*<br><b>MsoEncoding.msoEncodingVietnamese =  1258</b>
*<br><b>MsoEncoding.msoEncodingWestern =  1252</b>
*/
public interface MsoEncoding {
    /**
     * Fields are declared in alphabetical order of their names, not in numeric order, so a value's
     * size says nothing about where its constant sits; look constants up by name.
     */
    public static final int msoEncodingArabic = 1256;
    public static final int msoEncodingArabicASMO = 708;
    /**
     * 51256 is exactly 50000 above msoEncodingArabic's 1256. The Cyrillic auto-detect entry (51251
     * against 1251) and the Greek one (51253 against 1253) repeat that offset, but nothing in the
     * code enforces it.
     */
    public static final int msoEncodingArabicAutoDetect = 51256;
    public static final int msoEncodingArabicTransparentASMO = 720;
    /**
     * At 50001 this general auto-detect value lies in the same 50000-plus band as the
     * language-specific auto-detect, ISO-2022 and EUC constants, so a range test alone cannot tell
     * them apart.
     */
    public static final int msoEncodingAutoDetect = 50001;
    public static final int msoEncodingBaltic = 1257;
    public static final int msoEncodingCentralEuropean = 1250;
    public static final int msoEncodingCyrillic = 1251;
    public static final int msoEncodingCyrillicAutoDetect = 51251;
    /**
     * The EBCDIC constants do not share one band: most sit between 20273 and 21025, but others are
     * 37, 500, 870, 875 and 1026, and six are in the 50930 to 50939 block. Code that groups these
     * encodings by family has to list names rather than test ranges.
     */
    public static final int msoEncodingEBCDICArabic = 20420;
    public static final int msoEncodingEBCDICDenmarkNorway = 20277;
    public static final int msoEncodingEBCDICFinlandSweden = 20278;
    public static final int msoEncodingEBCDICFrance = 20297;
    public static final int msoEncodingEBCDICGermany = 20273;
    public static final int msoEncodingEBCDICGreek = 20423;
    public static final int msoEncodingEBCDICGreekModern = 875;
    public static final int msoEncodingEBCDICHebrew = 20424;
    public static final int msoEncodingEBCDICIcelandic = 20871;
    public static final int msoEncodingEBCDICInternational = 500;
    public static final int msoEncodingEBCDICItaly = 20280;
    public static final int msoEncodingEBCDICJapaneseKatakanaExtended = 20290;
    public static final int msoEncodingEBCDICJapaneseKatakanaExtendedAndJapanese = 50930;
    public static final int msoEncodingEBCDICJapaneseLatinExtendedAndJapanese = 50939;
    public static final int msoEncodingEBCDICKoreanExtended = 20833;
    public static final int msoEncodingEBCDICKoreanExtendedAndKorean = 50933;
    public static final int msoEncodingEBCDICLatinAmericaSpain = 20284;
    public static final int msoEncodingEBCDICMultilingualROECELatin2 = 870;
    public static final int msoEncodingEBCDICRussian = 20880;
    public static final int msoEncodingEBCDICSerbianBulgarian = 21025;
    public static final int msoEncodingEBCDICSimplifiedChineseExtendedAndSimplifiedChinese = 50935;
    public static final int msoEncodingEBCDICThai = 20838;
    public static final int msoEncodingEBCDICTurkish = 20905;
    public static final int msoEncodingEBCDICTurkishLatin5 = 1026;
    public static final int msoEncodingEBCDICUnitedKingdom = 20285;
    /**
     * 37 is the smallest value declared in this interface, and 65001 (msoEncodingUTF8) is the
     * largest.
     */
    public static final int msoEncodingEBCDICUSCanada = 37;
    public static final int msoEncodingEBCDICUSCanadaAndJapanese = 50931;
    public static final int msoEncodingEBCDICUSCanadaAndTraditionalChinese = 50937;
    /**
     * The EUC entries use 51932, 51936, 51949 and 51950, which share the 51000 band with the
     * auto-detect constants at 51251 to 51256, so neighbouring numbers here belong to unrelated
     * names.
     */
    public static final int msoEncodingEUCChineseSimplifiedChinese = 51936;
    public static final int msoEncodingEUCJapanese = 51932;
    public static final int msoEncodingEUCKorean = 51949;
    public static final int msoEncodingEUCTaiwaneseTraditionalChinese = 51950;
    public static final int msoEncodingEuropa3 = 29001;
    public static final int msoEncodingExtAlphaLowercase = 21027;
    public static final int msoEncodingGreek = 1253;
    public static final int msoEncodingGreekAutoDetect = 51253;
    public static final int msoEncodingHebrew = 1255;
    public static final int msoEncodingHZGBSimplifiedChinese = 52936;
    /**
     * The four IA5 constants take the consecutive values 20105 to 20108: IRV, German, Swedish,
     * then Norwegian.
     */
    public static final int msoEncodingIA5German = 20106;
    public static final int msoEncodingIA5IRV = 20105;
    public static final int msoEncodingIA5Norwegian = 20108;
    public static final int msoEncodingIA5Swedish = 20107;
    /**
     * The ISCII constants fill 57002 to 57011 with exactly one value each, from 57002 for
     * Devanagari to 57011 for Punjabi, although they are declared in name order rather than value
     * order.
     */
    public static final int msoEncodingISCIIAssamese = 57006;
    public static final int msoEncodingISCIIBengali = 57003;
    public static final int msoEncodingISCIIDevanagari = 57002;
    public static final int msoEncodingISCIIGujarati = 57010;
    public static final int msoEncodingISCIIKannada = 57008;
    public static final int msoEncodingISCIIMalayalam = 57009;
    public static final int msoEncodingISCIIOriya = 57007;
    public static final int msoEncodingISCIIPunjabi = 57011;
    public static final int msoEncodingISCIITamil = 57004;
    public static final int msoEncodingISCIITelugu = 57005;
    /**
     * The ISO-2022 values are 50220, 50221, 50222, 50225, 50227 and 50229, so this block has gaps
     * and is not contiguous.
     */
    public static final int msoEncodingISO2022CNSimplifiedChinese = 50229;
    public static final int msoEncodingISO2022CNTraditionalChinese = 50227;
    public static final int msoEncodingISO2022JPJISX02011989 = 50222;
    public static final int msoEncodingISO2022JPJISX02021984 = 50221;
    public static final int msoEncodingISO2022JPNoHalfwidthKatakana = 50220;
    public static final int msoEncodingISO2022KR = 50225;
    public static final int msoEncodingISO6937NonSpacingAccent = 20269;
    /**
     * Each ISO 8859 value is 28590 plus the part number in its name: 28591 for part 1 through
     * 28599 for part 9, and 28605 here for part 15.
     */
    public static final int msoEncodingISO885915Latin9 = 28605;
    public static final int msoEncodingISO88591Latin1 = 28591;
    public static final int msoEncodingISO88592CentralEurope = 28592;
    public static final int msoEncodingISO88593Latin3 = 28593;
    public static final int msoEncodingISO88594Baltic = 28594;
    public static final int msoEncodingISO88595Cyrillic = 28595;
    public static final int msoEncodingISO88596Arabic = 28596;
    public static final int msoEncodingISO88597Greek = 28597;
    public static final int msoEncodingISO88598Hebrew = 28598;
    /**
     * 38598 is exactly 10000 above msoEncodingISO88598Hebrew's 28598, which makes it the only ISO
     * 8859 entry outside the 28590 band.
     */
    public static final int msoEncodingISO88598HebrewLogical = 38598;
    public static final int msoEncodingISO88599Turkish = 28599;
    /**
     * 50932 is 50000 above msoEncodingJapaneseShiftJIS (932). The Korean, simplified Chinese and
     * traditional Chinese auto-detect values use the same offset from 949, 936 and 950, giving
     * 50949, 50936 and 50950.
     */
    public static final int msoEncodingJapaneseAutoDetect = 50932;
    public static final int msoEncodingJapaneseShiftJIS = 932;
    /**
     * The two KOI8 values differ by exactly 1000: 20866 for R and 21866 for U.
     */
    public static final int msoEncodingKOI8R = 20866;
    public static final int msoEncodingKOI8U = 21866;
    public static final int msoEncodingKorean = 949;
    public static final int msoEncodingKoreanAutoDetect = 50949;
    /**
     * At 1361, Johab is separate from msoEncodingKorean (949) and msoEncodingKoreanAutoDetect
     * (50949), and it follows neither one's numbering.
     */
    public static final int msoEncodingKoreanJohab = 1361;
    /**
     * The Mac constants occupy 10000 to 10082 with gaps, from 10000 for Roman to 10082 for
     * Croatia. No constant of any other family falls in that range.
     */
    public static final int msoEncodingMacArabic = 10004;
    public static final int msoEncodingMacCroatia = 10082;
    public static final int msoEncodingMacCyrillic = 10007;
    public static final int msoEncodingMacGreek1 = 10006;
    public static final int msoEncodingMacHebrew = 10005;
    public static final int msoEncodingMacIcelandic = 10079;
    public static final int msoEncodingMacJapanese = 10001;
    public static final int msoEncodingMacKorean = 10003;
    public static final int msoEncodingMacLatin2 = 10029;
    public static final int msoEncodingMacRoman = 10000;
    public static final int msoEncodingMacRomania = 10010;
    public static final int msoEncodingMacSimplifiedChineseGB2312 = 10008;
    public static final int msoEncodingMacTraditionalChineseBig5 = 10002;
    public static final int msoEncodingMacTurkish = 10081;
    public static final int msoEncodingMacUkraine = 10017;
    /**
     * The OEM values run from 437 (United States) to 869 (Modern Greek) with gaps. Non-OEM names
     * sit close beside that range, such as msoEncodingEBCDICMultilingualROECELatin2 at 870 and
     * msoEncodingThai at 874.
     */
    public static final int msoEncodingOEMArabic = 864;
    public static final int msoEncodingOEMBaltic = 775;
    public static final int msoEncodingOEMCanadianFrench = 863;
    public static final int msoEncodingOEMCyrillic = 855;
    public static final int msoEncodingOEMCyrillicII = 866;
    public static final int msoEncodingOEMGreek437G = 737;
    public static final int msoEncodingOEMHebrew = 862;
    public static final int msoEncodingOEMIcelandic = 861;
    public static final int msoEncodingOEMModernGreek = 869;
    public static final int msoEncodingOEMMultilingualLatinI = 850;
    public static final int msoEncodingOEMMultilingualLatinII = 852;
    public static final int msoEncodingOEMNordic = 865;
    public static final int msoEncodingOEMPortuguese = 860;
    public static final int msoEncodingOEMTurkish = 857;
    public static final int msoEncodingOEMUnitedStates = 437;
    public static final int msoEncodingSimplifiedChineseAutoDetect = 50936;
    /**
     * 54936 is 54000 above msoEncodingSimplifiedChineseGBK's 936, while
     * msoEncodingSimplifiedChineseAutoDetect uses a 50000 offset (50936), so one offset rule
     * cannot derive both.
     */
    public static final int msoEncodingSimplifiedChineseGB18030 = 54936;
    public static final int msoEncodingSimplifiedChineseGBK = 936;
    public static final int msoEncodingT61 = 20261;
    /**
     * The six Taiwan constants fill 20000 to 20005 with no gap: CNS 20000, TCA 20001, Eten 20002,
     * IBM5550 20003, TeleText 20004 and Wang 20005.
     */
    public static final int msoEncodingTaiwanCNS = 20000;
    public static final int msoEncodingTaiwanEten = 20002;
    public static final int msoEncodingTaiwanIBM5550 = 20003;
    public static final int msoEncodingTaiwanTCA = 20001;
    public static final int msoEncodingTaiwanTeleText = 20004;
    public static final int msoEncodingTaiwanWang = 20005;
    public static final int msoEncodingThai = 874;
    public static final int msoEncodingTraditionalChineseAutoDetect = 50950;
    public static final int msoEncodingTraditionalChineseBig5 = 950;
    public static final int msoEncodingTurkish = 1254;
    /**
     * The two Unicode byte-order constants differ by only one, with 1200 for little-endian and
     * 1201 for big-endian, so an off-by-one slip silently selects the other byte order.
     */
    public static final int msoEncodingUnicodeBigEndian = 1201;
    public static final int msoEncodingUnicodeLittleEndian = 1200;
    /**
     * 20127 falls between the IA5 block (20105 to 20108) and the EBCDIC values from 20273, even
     * though its name belongs to neither family.
     */
    public static final int msoEncodingUSASCII = 20127;
    /**
     * UTF7 and UTF8 take the adjacent values 65000 and 65001, the two highest in the interface.
     */
    public static final int msoEncodingUTF7 = 65000;
    public static final int msoEncodingUTF8 = 65001;
    public static final int msoEncodingVietnamese = 1258;
    /**
     * 1252 lies in the 1250 to 1258 band, which the Central European, Cyrillic, Western, Greek,
     * Turkish, Hebrew, Arabic, Baltic and Vietnamese constants fill with one value each.
     */
    public static final int msoEncodingWestern = 1252;
}
