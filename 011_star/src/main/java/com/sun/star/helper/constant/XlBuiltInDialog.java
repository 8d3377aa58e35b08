/*
 * Maps each named built-in dialog to a fixed int code between 1 and 834, held as constants of a
 * method-less interface that other code can import statically or inherit by implementing it. The
 * codes are sparse, and the names are listed alphabetically ignoring letter case, so declaration
 * order says nothing about numeric order. Two names, xlDialogProperties and xlDialogSummaryInfo,
 * share the code 474.
 */
package com.sun.star.helper.constant;

public interface XlBuiltInDialog
{
    /**
     * xlDialogActivate is 103 while the next name listed, xlDialogActiveCellFont, is 476, an
     * example of how far apart alphabetical neighbours can be.
     */
    public static final int xlDialogActivate = 103;
    public static final int xlDialogActiveCellFont = 476;
    public static final int xlDialogAddChartAutoformat = 390;
    public static final int xlDialogAddinManager = 321;
    /**
     * 43 sits in a run of consecutive codes: xlDialogFormatNumber 42, this one 43, xlDialogStyle
     * 44, xlDialogBorder 45, xlDialogCellProtection 46 and xlDialogColumnWidth 47.
     */
    public static final int xlDialogAlignment = 43;
    /**
     *  Applies currently defined names to the cells on the macro sheet.
     */
    public static final int xlDialogApplyNames = 133;
    public static final int xlDialogApplyStyle = 212;
    /**
     * Consecutive with xlDialogAppSize, which is 171.
     */
    public static final int xlDialogAppMove = 170;
    public static final int xlDialogAppSize = 171;
    /**
     *  Arranges the windows on your desktop.
     */
    public static final int xlDialogArrangeAll = 12;
    public static final int xlDialogAssignToObject = 213;
    public static final int xlDialogAssignToTool = 293;
    public static final int xlDialogAttachText = 80;
    public static final int xlDialogAttachToolbars = 323;
    public static final int xlDialogAutoCorrect = 485;
    /**
     * xlDialogGridlines 76, this code 78 and xlDialogAttachText 80 step by two; 77 and 79 have no
     * name here.
     */
    public static final int xlDialogAxes = 78;
    public static final int xlDialogBorder = 45;
    public static final int xlDialogCalculation = 32;
    public static final int xlDialogCellProtection = 46;
    public static final int xlDialogChangeLink = 166;
    public static final int xlDialogChartAddData = 392;
    /**
     * 527 follows xlDialogChartType 526, which follows xlDialogDataValidation 525.
     */
    public static final int xlDialogChartLocation = 527;
    /**
     * 724 is one above xlDialogDataLabelMultiple (723), while the other chart-option data label
     * codes, 505 and 506, sit far lower.
     */
    public static final int xlDialogChartOptionsDataLabelMultiple = 724;
    public static final int xlDialogChartOptionsDataLabels = 505;
    public static final int xlDialogChartOptionsDataTable = 506;
    public static final int xlDialogChartSourceData = 540;
    public static final int xlDialogChartTrend = 350;
    public static final int xlDialogChartType = 526;
    public static final int xlDialogChartWizard = 288;
    public static final int xlDialogCheckboxProperties = 435;
    /**
     * Codes 52 to 55 run through xlDialogClear, xlDialogPasteSpecial, xlDialogEditDelete and
     * xlDialogInsert.
     */
    public static final int xlDialogClear = 52;
    public static final int xlDialogColorPalette = 161;
    public static final int xlDialogColumnWidth = 47;
    public static final int xlDialogCombination = 73;
    public static final int xlDialogConditionalFormatting = 583;
    public static final int xlDialogConsolidate = 191;
    public static final int xlDialogCopyChart = 147;
    public static final int xlDialogCopyPicture = 108;
    public static final int xlDialogCreateList = 796;
    public static final int xlDialogCreateNames = 62;
    public static final int xlDialogCreatePublisher = 217;
    public static final int xlDialogCustomizeToolbar = 276;
    public static final int xlDialogCustomViews = 493;
    /**
     * xlDialogExtract 35 and this 36 are adjacent; the codes then skip 37 and 38 before
     * xlDialogSort at 39.
     */
    public static final int xlDialogDataDelete = 36;
    public static final int xlDialogDataLabel = 379;
    public static final int xlDialogDataLabelMultiple = 723;
    /**
     * With xlDialogSort 39 and xlDialogTable 41 this fills 39 to 41, so every code from 39 through
     * 47 is taken.
     */
    public static final int xlDialogDataSeries = 40;
    public static final int xlDialogDataValidation = 525;
    /**
     * 61 and 62 (xlDialogCreateNames) precede xlDialogFormulaGoto 63 and xlDialogFormulaFind 64,
     * giving the run 61 to 64.
     */
    public static final int xlDialogDefineName = 61;
    public static final int xlDialogDefineStyle = 229;
    public static final int xlDialogDeleteFormat = 111;
    /**
     * xlDialogDeleteName 110 comes one before xlDialogDeleteFormat 111, the reverse of their
     * listed order.
     */
    public static final int xlDialogDeleteName = 110;
    /**
     * xlDialogPromote 202, xlDialogDemote 203 and xlDialogShowDetail 204 are consecutive and close
     * the run of taken codes that starts at 188.
     */
    public static final int xlDialogDemote = 203;
    public static final int xlDialogDisplay = 27;
    public static final int xlDialogEditboxProperties = 438;
    public static final int xlDialogEditColor = 223;
    public static final int xlDialogEditDelete = 54;
    public static final int xlDialogEditionOptions = 251;
    public static final int xlDialogEditSeries = 228;
    /**
     * Codes 460 to 466 are all taken: xlDialogSeriesAxes, xlDialogSeriesX, xlDialogSeriesY, the
     * two error bar codes, xlDialogFormatChart and xlDialogSeriesOrder.
     */
    public static final int xlDialogErrorbarX = 463;
    public static final int xlDialogErrorbarY = 464;
    public static final int xlDialogErrorChecking = 732;
    public static final int xlDialogEvaluateFormula = 709;
    public static final int xlDialogExternalDataProperties = 530;
    /**
     *  Extract data from a list which meets your specified criteria.
     */
    public static final int xlDialogExtract = 35;
    /**
     * Deletes a file selected in the Delete File dialog box.
     */
    public static final int xlDialogFileDelete = 6;
    public static final int xlDialogFileSharing = 481;
    public static final int xlDialogFillGroup = 200;
    public static final int xlDialogFillWorkgroup = 301;
    public static final int xlDialogFilter = 447;
    public static final int xlDialogFilterAdvanced = 370;
    public static final int xlDialogFindFile = 475;
    /**
     * xlDialogFont 26, xlDialogDisplay 27 and xlDialogProtectDocument 28 are consecutive;
     * xlDialogFormatFont is a separate code, 150.
     */
    public static final int xlDialogFont = 26;
    public static final int xlDialogFontProperties = 381;
    public static final int xlDialogFormatAuto = 269;
    public static final int xlDialogFormatChart = 465;
    public static final int xlDialogFormatCharttype = 423;
    public static final int xlDialogFormatFont = 150;
    public static final int xlDialogFormatLegend = 88;
    /**
     * 225 and 226 belong to xlDialogFormatMain and xlDialogFormatOverlay, matching the 185 and 186
     * pair of xlDialogMainChartType and xlDialogOverlayChartType.
     */
    public static final int xlDialogFormatMain = 225;
    public static final int xlDialogFormatMove = 128;
    public static final int xlDialogFormatNumber = 42;
    public static final int xlDialogFormatOverlay = 226;
    /**
     * xlDialogRowHeight 127, xlDialogFormatMove 128, this 129 and xlDialogFormulaReplace 130 are
     * consecutive.
     */
    public static final int xlDialogFormatSize = 129;
    public static final int xlDialogFormatText = 89;
    /**
     * Displays the Find dialog box on a macro sheet (like the Find command on the Formula menu).
     */
    public static final int xlDialogFormulaFind = 64;
    /**
     * Displays the Go To dialog box on a macro sheet (like the Go To command on the Formula menu).
     */
    public static final int xlDialogFormulaGoto = 63;
    /**
     *  Displays the Replace dialog box on a worksheet or macro sheet (like the Replace command on the Formula menu).
     */
    public static final int xlDialogFormulaReplace = 130;
    public static final int xlDialogFunctionWizard = 450;
    /**
     * The 3-D gallery codes are split: area, column, line and pie take 193 to 196, while bar and
     * surface take 272 and 273.
     */
    public static final int xlDialogGallery3dArea = 193;
    public static final int xlDialogGallery3dBar = 272;
    public static final int xlDialogGallery3dColumn = 194;
    public static final int xlDialogGallery3dLine = 195;
    public static final int xlDialogGallery3dPie = 196;
    public static final int xlDialogGallery3dSurface = 273;
    /**
     * xlDialogGalleryArea through xlDialogGalleryScatter take 67 to 72 in the listed order, except
     * that custom, doughnut and radar sit elsewhere at 388, 344 and 249; xlDialogCombination
     * continues the run at 73.
     */
    public static final int xlDialogGalleryArea = 67;
    public static final int xlDialogGalleryBar = 68;
    public static final int xlDialogGalleryColumn = 69;
    public static final int xlDialogGalleryCustom = 388;
    public static final int xlDialogGalleryDoughnut = 344;
    public static final int xlDialogGalleryLine = 70;
    public static final int xlDialogGalleryPie = 71;
    public static final int xlDialogGalleryRadar = 249;
    public static final int xlDialogGalleryScatter = 72;
    public static final int xlDialogGoalSeek = 198;
    public static final int xlDialogGridlines = 76;
    /**
     * 666 and xlDialogNewWebQuery 667 are adjacent.
     */
    public static final int xlDialogImportTextFile = 666;
    public static final int xlDialogInsert = 55;
    public static final int xlDialogInsertHyperlink = 596;
    public static final int xlDialogInsertNameLabel = 496;
    public static final int xlDialogInsertObject = 259;
    public static final int xlDialogInsertPicture = 342;
    public static final int xlDialogInsertTitle = 380;
    /**
     * Codes 433 to 438 run through the pivot field group and ungroup codes, then checkbox, label,
     * list box and edit box properties.
     */
    public static final int xlDialogLabelProperties = 436;
    public static final int xlDialogListboxProperties = 437;
    public static final int xlDialogMacroOptions = 382;
    public static final int xlDialogMailEditMailer = 470;
    public static final int xlDialogMailLogon = 339;
    public static final int xlDialogMailNextLetter = 378;
    /**
     * Codes 84 to 89 are all taken, from xlDialogPatterns at 84 through xlDialogFormatText at 89.
     */
    public static final int xlDialogMainChart = 85;
    public static final int xlDialogMainChartType = 185;
    public static final int xlDialogMenuEditor = 322;
    public static final int xlDialogMove = 262;
    /**
     * 834 is the largest code here; xlDialogPermission is 832, and 833 has no name.
     */
    public static final int xlDialogMyPermission = 834;
    public static final int xlDialogNew = 119;
    public static final int xlDialogNewWebQuery = 667;
    public static final int xlDialogNote = 154;
    public static final int xlDialogObjectProperties = 207;
    public static final int xlDialogObjectProtection = 214;
    /**
     * Opens the Open dialog box on a macro sheet (like the Open command on the File menu).
     */
    public static final int xlDialogOpen = 1;
    /**
     * Among codes up to 9, only 3 and 4 have no name: xlDialogOpen 1, this 2, xlDialogSaveAs 5,
     * xlDialogFileDelete 6, then 7 to 9 for page setup, print and printer setup.
     */
    public static final int xlDialogOpenLinks = 2;
    public static final int xlDialogOpenMail = 188;
    public static final int xlDialogOpenText = 441;
    /**
     * Codes 318 to 323 are consecutive: three option codes, then xlDialogAddinManager 321,
     * xlDialogMenuEditor 322 and xlDialogAttachToolbars 323.
     */
    public static final int xlDialogOptionsCalculation = 318;
    public static final int xlDialogOptionsChart = 325;
    public static final int xlDialogOptionsEdit = 319;
    public static final int xlDialogOptionsGeneral = 356;
    public static final int xlDialogOptionsListsAdd = 458;
    public static final int xlDialogOptionsME = 647;
    public static final int xlDialogOptionsTransition = 355;
    public static final int xlDialogOptionsView = 320;
    public static final int xlDialogOutline = 142;
    public static final int xlDialogOverlay = 86;
    public static final int xlDialogOverlayChartType = 186;
    public static final int xlDialogPageSetup = 7;
    public static final int xlDialogParse = 91;
    public static final int xlDialogPasteNames = 58;
    public static final int xlDialogPasteSpecial = 53;
    public static final int xlDialogPatterns = 84;
    public static final int xlDialogPermission = 832;
    public static final int xlDialogPhonetic = 656;
    /**
     * xlDialogPivotTableOptions 567 and xlDialogPivotSolveOrder 568 sit just below 570; 569 and
     * 571 have no name.
     */
    public static final int xlDialogPivotCalculatedField = 570;
    public static final int xlDialogPivotCalculatedItem = 572;
    public static final int xlDialogPivotClientServerSet = 689;
    public static final int xlDialogPivotFieldGroup = 433;
    public static final int xlDialogPivotFieldProperties = 313;
    public static final int xlDialogPivotFieldUngroup = 434;
    public static final int xlDialogPivotShowPages = 421;
    public static final int xlDialogPivotSolveOrder = 568;
    public static final int xlDialogPivotTableOptions = 567;
    /**
     * 312 and xlDialogPivotFieldProperties 313 are consecutive, just after xlDialogScenarioSummary
     * 311.
     */
    public static final int xlDialogPivotTableWizard = 312;
    public static final int xlDialogPlacement = 300;
    public static final int xlDialogPrint = 8;
    public static final int xlDialogPrinterSetup = 9;
    public static final int xlDialogPrintPreview = 222;
    public static final int xlDialogPromote = 202;
    /**
     * 474 is also the value of xlDialogSummaryInfo, so a switch on the int cannot list both as
     * case labels, and a reverse map from code to name has to choose one.
     */
    public static final int xlDialogProperties = 474;
    public static final int xlDialogPropertyFields = 754;
    /**
     * Opens the Protect Sheet dialog box (like the Protection command on the Tools menu).
     */
    public static final int xlDialogProtectDocument = 28;
    public static final int xlDialogProtectSharing = 620;
    public static final int xlDialogPublishAsWebPage = 653;
    public static final int xlDialogPushbuttonProperties = 445;
    public static final int xlDialogReplaceFont = 134;
    public static final int xlDialogRoutingSlip = 336;
    public static final int xlDialogRowHeight = 127;
    public static final int xlDialogRun = 17;
    public static final int xlDialogSaveAs = 5;
    public static final int xlDialogSaveCopyAs = 456;
    public static final int xlDialogSaveNewObject = 208;
    public static final int xlDialogSaveWorkbook = 145;
    public static final int xlDialogSaveWorkspace = 285;
    public static final int xlDialogScale = 87;
    /**
     * The scenario codes are 305, 307, 308 and 311 for cells, add, edit and summary, while merge
     * is far off at 473.
     */
    public static final int xlDialogScenarioAdd = 307;
    public static final int xlDialogScenarioCells = 305;
    public static final int xlDialogScenarioEdit = 308;
    public static final int xlDialogScenarioMerge = 473;
    public static final int xlDialogScenarioSummary = 311;
    public static final int xlDialogScrollbarProperties = 420;
    public static final int xlDialogSearch = 731;
    public static final int xlDialogSelectSpecial = 132;
    /**
     * Codes 188 to 204 are all taken, starting with xlDialogOpenMail 188 and this 189 and ending
     * with xlDialogShowDetail 204.
     */
    public static final int xlDialogSendMail = 189;
    public static final int xlDialogSeriesAxes = 460;
    public static final int xlDialogSeriesOptions = 557;
    public static final int xlDialogSeriesOrder = 466;
    public static final int xlDialogSeriesShape = 504;
    public static final int xlDialogSeriesX = 461;
    public static final int xlDialogSeriesY = 462;
    public static final int xlDialogSetBackgroundPicture = 509;
    /**
     *  Displays the Page Setup dialog box (like the Page Setup command on the File menu) to print titles.
     */
    public static final int xlDialogSetPrintTitles = 23;
    public static final int xlDialogSetUpdateStatus = 159;
    public static final int xlDialogShowDetail = 204;
    public static final int xlDialogShowToolbar = 220;
    public static final int xlDialogSize = 261;
    public static final int xlDialogSort = 39;
    public static final int xlDialogSortSpecial = 192;
    public static final int xlDialogSplit = 137;
    public static final int xlDialogStandardFont = 190;
    public static final int xlDialogStandardWidth = 472;
    public static final int xlDialogStyle = 44;
    public static final int xlDialogSubscribeTo = 218;
    public static final int xlDialogSubtotalCreate = 398;
    /**
     * Shares 474 with xlDialogProperties, so comparing a code with either constant gives the same
     * result.
     */
    public static final int xlDialogSummaryInfo = 474;
    public static final int xlDialogTable = 41;
    public static final int xlDialogTabOrder = 394;
    public static final int xlDialogTextToColumns = 422;
    public static final int xlDialogUnhide = 94;
    public static final int xlDialogUpdateLink = 201;
    /**
     * xlDialogVbaInsertFile 328 and xlDialogVbaProcedureDefinition 330 are two apart, while
     * xlDialogVbaMakeAddin is 478.
     */
    public static final int xlDialogVbaInsertFile = 328;
    public static final int xlDialogVbaMakeAddin = 478;
    public static final int xlDialogVbaProcedureDefinition = 330;
    public static final int xlDialogView3d = 197;
    /**
     * Of the six web option codes, five run 683 to 687 and xlDialogWebOptionsBrowsers alone sits
     * at 773.
     */
    public static final int xlDialogWebOptionsBrowsers = 773;
    public static final int xlDialogWebOptionsEncoding = 686;
    public static final int xlDialogWebOptionsFiles = 684;
    public static final int xlDialogWebOptionsFonts = 687;
    public static final int xlDialogWebOptionsGeneral = 683;
    public static final int xlDialogWebOptionsPictures = 685;
    public static final int xlDialogWindowMove = 14;
    /**
     * xlDialogArrangeAll 12, this 13 and xlDialogWindowMove 14 are consecutive; 10 and 11 have no
     * name.
     */
    public static final int xlDialogWindowSize = 13;
    /**
     * The workbook codes 281 to 284 go add, move, copy, options, and xlDialogSaveWorkspace takes
     * 285.
     */
    public static final int xlDialogWorkbookAdd = 281;
    public static final int xlDialogWorkbookCopy = 283;
    public static final int xlDialogWorkbookInsert = 354;
    public static final int xlDialogWorkbookMove = 282;
    public static final int xlDialogWorkbookName = 386;
    public static final int xlDialogWorkbookNew = 302;
    public static final int xlDialogWorkbookOptions = 284;
    /**
     * xlDialogWorkbookTabSplit is 415 and this is 417, with 416 unnamed.
     */
    public static final int xlDialogWorkbookProtect = 417;
    public static final int xlDialogWorkbookTabSplit = 415;
    /**
     * 384 and xlDialogWorkbookName 386 leave 385 unnamed.
     */
    public static final int xlDialogWorkbookUnhide = 384;
    public static final int xlDialogWorkgroup = 199;
    /**
     * xlDialogUnhide 94 and xlDialogWorkspace 95 are consecutive.
     */
    public static final int xlDialogWorkspace = 95;
    /**
     *  Adjusts the magnification of the window when viewing macro sheets.
     */
    public static final int xlDialogZoom = 256;
}
