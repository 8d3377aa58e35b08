/*
 * A flat pool of int constants for many unrelated settings, so one value recurs under many names:
 * xlBar, xlAdd, xlMixed, xlInside and others are all 2. Values fall into small positive codes, a
 * negative block from -4099 to -4160, a second block from -5000 to -5004, and xlDefaultAutoFormat
 * alone at -1. What a value means depends on which setting receives it, and names listed next to
 * each other here are not choices for one setting.
 */
package com.sun.star.helper.constant;

/**
 * Java makes every field of an interface implicitly public static final, so the modifiers add
 * nothing; a class implementing this interface can use the names unqualified, and because each is
 * a compile-time constant, callers inline the value and must be recompiled if it changes.
 */
public interface Constants
{

    public final static int xl3DBar = -4099;
    public final static int xl3DEffects1 = 13;
    public final static int xl3DEffects2 = 14;
    public final static int xl3DSurface = -4103;
    /**
     * xlAbove and xlBelow are 0 and 1, the same pair as xlFirst and xlLast, so a stored 0 or 1
     * cannot tell which pair it came from.
     */
    public final static int xlAbove = 0;
    public final static int xlAccounting1 = 4;
    public final static int xlAccounting2 = 5;
    public final static int xlAccounting3 = 6;
    public final static int xlAccounting4 = 17;
    public final static int xlAdd = 2;
    public final static int xlAll = -4104;
    public final static int xlAllExceptBorders = 7;
    /**
     * xlAutomatic is -4105, xlSemiautomatic 2 and xlManual -4135, so sorting these three by value
     * does not follow their names.
     */
    public final static int xlAutomatic = -4105;
    public final static int xlBar = 2;
    public final static int xlBelow = 1;
    /**
     * xlBidi, xlLatin, xlContext, xlLTR and xlRTL make up the whole -5000 to -5004 block, five
     * consecutive values kept apart from the -4099 to -4160 codes.
     */
    public final static int xlBidi = -5000;
    public final static int xlBidiCalendar = 3;
    public final static int xlBoth = 1;
    public final static int xlBottom = -4107;
    public final static int xlCascade = 7;
    /**
     * xlCenter, xlLeft, xlRight, xlTop, xlBottom, xlJustify and xlDistributed all sit in the
     * negative block, but xlFill 5, xlCenterAcrossSelection 7 and xlGeneral 1 are positive, so
     * checking the sign does not pick out this group.
     */
    public final static int xlCenter = -4108;
    public final static int xlCenterAcrossSelection = 7;
    public final static int xlChart4 = 2;
    public final static int xlChartSeries = 17;
    public final static int xlChartShort = 6;
    public final static int xlChartTitles = 18;
    public final static int xlChecker = 9;
    public final static int xlCircle = 8;
    public final static int xlClassic1 = 1;
    public final static int xlClassic2 = 2;
    public final static int xlClassic3 = 3;
    public final static int xlClosed = 3;
    public final static int xlColor1 = 7;
    public final static int xlColor2 = 8;
    public final static int xlColor3 = 9;
    public final static int xlColumn = 3;
    public final static int xlCombination = -4111;
    public final static int xlComplete = 4;
    public final static int xlConstants = 2;
    public final static int xlContents = 2;
    public final static int xlContext = -5002;
    public final static int xlCorner = 2;
    public final static int xlCrissCross = 16;
    public final static int xlCross = 4;
    public final static int xlCustom = -4114;
    public final static int xlDebugCodePane = 13;
    public final static int xlDefaultAutoFormat = -1;
    public final static int xlDesktop = 9;
    public final static int xlDiamond = 2;
    public final static int xlDirect = 1;
    public final static int xlDistributed = -4117;
    public final static int xlDivide = 5;
    public final static int xlDoubleAccounting = 5;
    public final static int xlDoubleClosed = 5;
    public final static int xlDoubleOpen = 4;
    public final static int xlDoubleQuote = 1;
    public final static int xlDrawingObject = 14;
    public final static int xlEntireChart = 20;
    public final static int xlExcelMenus = 1;
    public final static int xlExtended = 3;
    public final static int xlFill = 5;
    public final static int xlFirst = 0;
    public final static int xlFixedValue = 1;
    public final static int xlFloating = 5;
    public final static int xlFormats = -4122;
    public final static int xlFormula = 5;
    public final static int xlFullScript = 1;
    public final static int xlGeneral = 1;
    /**
     * The gray entries mix blocks: xlGray8 and xlGray16 are 18 and 17, while xlGray25, xlGray50
     * and xlGray75 are -4124 to -4126, so their numeric order does not follow the number in the
     * name.
     */
    public final static int xlGray16 = 17;
    public final static int xlGray25 = -4124;
    public final static int xlGray50 = -4125;
    public final static int xlGray75 = -4126;
    public final static int xlGray8 = 18;
    public final static int xlGregorian = 2;
    public final static int xlGrid = 15;
    public final static int xlGridline = 22;
    public final static int xlHigh = -4127;
    public final static int xlHindiNumerals = 3;
    public final static int xlIcons = 1;
    public final static int xlImmediatePane = 12;
    public final static int xlInside = 2;
    public final static int xlInteger = 2;
    public final static int xlJustify = -4130;
    public final static int xlLast = 1;
    public final static int xlLastCell = 11;
    public final static int xlLatin = -5001;
    public final static int xlLeft = -4131;
    public final static int xlLeftToRight = 2;
    public final static int xlLightDown = 13;
    public final static int xlLightHorizontal = 11;
    public final static int xlLightUp = 14;
    public final static int xlLightVertical = 12;
    public final static int xlList1 = 10;
    public final static int xlList2 = 11;
    public final static int xlList3 = 12;
    public final static int xlLocalFormat1 = 15;
    public final static int xlLocalFormat2 = 16;
    public final static int xlLogicalCursor = 1;
    public final static int xlLong = 3;
    public final static int xlLotusHelp = 2;
    public final static int xlLow = -4134;
    public final static int xlLTR = -5003;
    public final static int xlMacrosheetCell = 7;
    public final static int xlManual = -4135;
    public final static int xlMaximum = 2;
    public final static int xlMinimum = 4;
    public final static int xlMinusValues = 3;
    public final static int xlMixed = 2;
    public final static int xlMixedAuthorizedScript = 4;
    public final static int xlMixedScript = 3;
    public final static int xlModule = -4141;
    public final static int xlMultiply = 4;
    public final static int xlNarrow = 1;
    public final static int xlNextToAxis = 4;
    public final static int xlNoDocuments = 3;
    /**
     * xlNone is -4142, not 0, so a zero-initialized int field does not mean none; 0 belongs to
     * xlAbove and xlFirst instead.
     */
    public final static int xlNone = -4142;
    public final static int xlNotes = -4144;
    /**
     * xlOff is -4146 while xlOn is 1, so this pair cannot be treated as a 0/1 boolean.
     */
    public final static int xlOff = -4146;
    public final static int xlOn = 1;
    public final static int xlOpaque = 3;
    public final static int xlOpen = 2;
    public final static int xlOutside = 3;
    public final static int xlPartial = 3;
    public final static int xlPartialScript = 2;
    public final static int xlPercent = 2;
    public final static int xlPlus = 9;
    public final static int xlPlusValues = 2;
    public final static int xlReference = 4;
    public final static int xlRight = -4152;
    public final static int xlRTL = -5004;
    public final static int xlScale = 3;
    public final static int xlSemiautomatic = 2;
    public final static int xlSemiGray75 = 10;
    public final static int xlShort = 1;
    /**
     * xlShowValue 2, xlShowPercent 3, xlShowLabel 4 and xlShowLabelAndPercent 5 form one
     * consecutive run; like every entry here they are ordered by name rather than by value.
     */
    public final static int xlShowLabel = 4;
    public final static int xlShowLabelAndPercent = 5;
    public final static int xlShowPercent = 3;
    public final static int xlShowValue = 2;
    public final static int xlSimple = -4154;
    public final static int xlSingle = 2;
    public final static int xlSingleAccounting = 4;
    public final static int xlSingleQuote = 2;
    public final static int xlSolid = 1;
    public final static int xlSquare = 1;
    public final static int xlStar = 5;
    public final static int xlStError = 4;
    public final static int xlStrict = 2;
    public final static int xlSubtract = 3;
    public final static int xlSystem = 1;
    public final static int xlTextBox = 16;
    public final static int xlTiled = 1;
    public final static int xlTitleBar = 8;
    public final static int xlToolbar = 1;
    public final static int xlToolbarButton = 2;
    public final static int xlTop = -4160;
    public final static int xlTopToBottom = 1;
    public final static int xlTransparent = 2;
    public final static int xlTriangle = 3;
    public final static int xlVeryHidden = 2;
    /**
     * xlVisible is 12, the same value as xlList3, xlImmediatePane and xlLightVertical, so the
     * value alone does not identify the setting.
     */
    public final static int xlVisible = 12;
    public final static int xlVisualCursor = 2;
    public final static int xlWatchPane = 11;
    public final static int xlWide = 3;
    public final static int xlWorkbookTab = 6;
    public final static int xlWorksheet4 = 1;
    public final static int xlWorksheetCell = 3;
    public final static int xlWorksheetShort = 5;
}
