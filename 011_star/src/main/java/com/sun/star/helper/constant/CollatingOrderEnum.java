/*
 * Int sort-order codes, mostly between 1024 and 2052, with dbSortUndefined at -1 as the only
 * negative value. Several names share a value, so looking up a name from a value is ambiguous.
 */
package com.sun.star.helper.constant;

public interface CollatingOrderEnum
{

    public final static int dbSortArabic = 1025;
    public final static int dbSortChineseSimplified = 2052;
    public final static int dbSortChineseTraditional = 1028;
    public final static int dbSortCyrillic = 1049;
    public final static int dbSortCzech = 1029;
    public final static int dbSortDutch = 1043;
    /**
     * dbSortGeneral and dbSortPDXIntl are both 1033, and 1030 and 1053 each appear twice as well,
     * so a Java switch cannot list two names that share a value as separate cases.
     */
    public final static int dbSortGeneral = 1033;
    public final static int dbSortGreek = 1032;
    public final static int dbSortHebrew = 1037;
    public final static int dbSortHungarian = 1038;
    public final static int dbSortIcelandic = 1039;
    public final static int dbSortJapanese = 1041;
    public final static int dbSortKorean = 1042;
    public final static int dbSortNeutral = 1024;
    public final static int dbSortNorwdan = 1030;
    public final static int dbSortPDXIntl = 1033;
    public final static int dbSortPDXNor = 1030;
    public final static int dbSortPDXSwe = 1053;
    public final static int dbSortPolish = 1045;
    public final static int dbSortSlovenian = 1060;
    public final static int dbSortSpanish = 1034;
    public final static int dbSortSwedFin = 1053;
    public final static int dbSortThai = 1054;
    public final static int dbSortTurkish = 1055;
    public final static int dbSortUndefined = -1;
}
