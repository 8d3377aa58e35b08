/*
 * Gives an int code to each named built-in dialog, so a caller can pass a dialog by number. The
 * values are sparse between 1 and 834 and are listed by name, not by value. Each trailing comment
 * repeats the value as eight hex digits. One value is shared by two names, and the two
 * underscore-prefixed names have values of their own next to their plain twins.
 */
package com.sun.star.helper.constant;

/**
 * Interface fields are implicitly public, static and final. Each one here is an int set from a
 * literal, so it is a compile-time constant that javac copies into every class that uses it; a
 * changed value reaches a caller only after that caller is recompiled. A class that implements the
 * interface to use the names unqualified also takes every constant into its own namespace.
 */
public interface XlBuiltInDialog
{
	  /**
	   * _xlDialogChartSourceData is 541 (0x21D) while xlDialogChartSourceData further down is 540
	   * (0x21C), so the underscore prefix marks a separate code and not an alias; using one where
	   * the other is expected passes a different number.
	   */
	  int _xlDialogChartSourceData      = 541; // 0x0000021D
	  /**
	   * _xlDialogPhonetic is 538 (0x21A), far from xlDialogPhonetic at 656 (0x290); the two names
	   * differ only by the prefix, but their values are unrelated.
	   */
	  int _xlDialogPhonetic             = 538; // 0x0000021A
	  /**
	   * The hex comment is the decimal value written as eight hex digits: 103 is 6 × 16 + 7, so
	   * 0x00000067. The compiler does not read these comments, so when a value is edited its hex
	   * comment has to be edited by hand.
	   */
	  int xlDialogActivate              = 103; // 0x00000067
	  int xlDialogActiveCellFont        = 476; // 0x000001DC
	  int xlDialogAddChartAutoformat    = 390; // 0x00000186
	  int xlDialogAddinManager          = 321; // 0x00000141
	  int xlDialogAlignment              = 43; // 0x0000002B
	  int xlDialogApplyNames            = 133; // 0x00000085
	  int xlDialogApplyStyle            = 212; // 0x000000D4
	  int xlDialogAppMove               = 170; // 0x000000AA
	  int xlDialogAppSize               = 171; // 0x000000AB
	  int xlDialogArrangeAll             = 12; // 0x0000000C
	  int xlDialogAssignToObject        = 213; // 0x000000D5
	  int xlDialogAssignToTool          = 293; // 0x00000125
	  int xlDialogAttachText             = 80; // 0x00000050
	  int xlDialogAttachToolbars        = 323; // 0x00000143
	  int xlDialogAutoCorrect           = 485; // 0x000001E5
	  int xlDialogAxes                   = 78; // 0x0000004E
	  int xlDialogBorder                 = 45; // 0x0000002D
	  int xlDialogCalculation            = 32; // 0x00000020
	  int xlDialogCellProtection         = 46; // 0x0000002E
	  int xlDialogChangeLink            = 166; // 0x000000A6
	  /**
	   * Chart dialog codes are not contiguous: xlDialogChartTrend is 350, xlDialogChartAddData
	   * 392, xlDialogChartType 526 and xlDialogChartLocation 527, so a range check on one block of
	   * numbers cannot tell whether a value names a chart dialog.
	   */
	  int xlDialogChartAddData          = 392; // 0x00000188
	  int xlDialogChartLocation         = 527; // 0x0000020F
	  /**
	   * 724 (0x2D4) is one above xlDialogDataLabelMultiple at 723 (0x2D3), so the two Multiple
	   * variants sit next to each other by value although they are far apart in this list.
	   */
	  int xlDialogChartOptionsDataLabelMultiple = 724; // 0x000002D4
	  int xlDialogChartOptionsDataLabels        = 505; // 0x000001F9
	  int xlDialogChartOptionsDataTable         = 506; // 0x000001FA
	  int xlDialogChartSourceData               = 540; // 0x0000021C
	  int xlDialogChartTrend                    = 350; // 0x0000015E
	  int xlDialogChartType                     = 526; // 0x0000020E
	  int xlDialogChartWizard                   = 288; // 0x00000120
	  int xlDialogCheckboxProperties            = 435; // 0x000001B3
	  int xlDialogClear                          = 52; // 0x00000034
	  int xlDialogColorPalette                  = 161; // 0x000000A1
	  int xlDialogColumnWidth                    = 47; // 0x0000002F
	  int xlDialogCombination                    = 73; // 0x00000049
	  int xlDialogConditionalFormatting         = 583; // 0x00000247
	  int xlDialogConsolidate                   = 191; // 0x000000BF
	  int xlDialogCopyChart                     = 147; // 0x00000093
	  int xlDialogCopyPicture                   = 108; // 0x0000006C
	  /**
	   * 796 is 3 × 256 + 28, which gives 0x31C; it is one of the few codes above 700.
	   */
	  int xlDialogCreateList                    = 796; // 0x0000031C
	  int xlDialogCreateNames                    = 62; // 0x0000003E
	  int xlDialogCreatePublisher               = 217; // 0x000000D9
	  int xlDialogCustomizeToolbar              = 276; // 0x00000114
	  int xlDialogCustomViews                   = 493; // 0x000001ED
	  int xlDialogDataDelete                     = 36; // 0x00000024
	  int xlDialogDataLabel                     = 379; // 0x0000017B
	  int xlDialogDataLabelMultiple             = 723; // 0x000002D3
	  int xlDialogDataSeries                     = 40; // 0x00000028
	  int xlDialogDataValidation                = 525; // 0x0000020D
	  int xlDialogDefineName                     = 61; // 0x0000003D
	  int xlDialogDefineStyle                   = 229; // 0x000000E5
	  int xlDialogDeleteFormat                  = 111; // 0x0000006F
	  int xlDialogDeleteName                    = 110; // 0x0000006E
	  int xlDialogDemote                        = 203; // 0x000000CB
	  int xlDialogDisplay                        = 27; // 0x0000001B
	  int xlDialogEditboxProperties             = 438; // 0x000001B6
	  int xlDialogEditColor                     = 223; // 0x000000DF
	  int xlDialogEditDelete                     = 54; // 0x00000036
	  int xlDialogEditionOptions                = 251; // 0x000000FB
	  int xlDialogEditSeries                    = 228; // 0x000000E4
	  int xlDialogErrorbarX                     = 463; // 0x000001CF
	  int xlDialogErrorbarY                     = 464; // 0x000001D0
	  int xlDialogErrorChecking                 = 732; // 0x000002DC
	  int xlDialogEvaluateFormula               = 709; // 0x000002C5
	  int xlDialogExternalDataProperties        = 530; // 0x00000212
	  int xlDialogExtract                        = 35; // 0x00000023
	  /**
	   * File and print dialogs have the lowest values: xlDialogOpen 1, xlDialogOpenLinks 2,
	   * xlDialogSaveAs 5, xlDialogFileDelete 6, xlDialogPageSetup 7, xlDialogPrint 8 and
	   * xlDialogPrinterSetup 9, and no constant here takes 3 or 4.
	   */
	  int xlDialogFileDelete                      = 6; // 0x00000006
	  int xlDialogFileSharing                   = 481; // 0x000001E1
	  int xlDialogFillGroup                     = 200; // 0x000000C8
	  int xlDialogFillWorkgroup                 = 301; // 0x0000012D
	  int xlDialogFilter                        = 447; // 0x000001BF
	  int xlDialogFilterAdvanced                = 370; // 0x00000172
	  int xlDialogFindFile                      = 475; // 0x000001DB
	  int xlDialogFont                           = 26; // 0x0000001A
	  int xlDialogFontProperties                = 381; // 0x0000017D
	  int xlDialogFormatAuto                    = 269; // 0x0000010D
	  int xlDialogFormatChart                   = 465; // 0x000001D1
	  int xlDialogFormatCharttype               = 423; // 0x000001A7
	  int xlDialogFormatFont                    = 150; // 0x00000096
	  int xlDialogFormatLegend                   = 88; // 0x00000058
	  int xlDialogFormatMain                    = 225; // 0x000000E1
	  int xlDialogFormatMove                    = 128; // 0x00000080
	  int xlDialogFormatNumber                   = 42; // 0x0000002A
	  int xlDialogFormatOverlay                 = 226; // 0x000000E2
	  int xlDialogFormatSize                    = 129; // 0x00000081
	  int xlDialogFormatText                     = 89; // 0x00000059
	  int xlDialogFormulaFind                    = 64; // 0x00000040
	  int xlDialogFormulaGoto                    = 63; // 0x0000003F
	  int xlDialogFormulaReplace                = 130; // 0x00000082
	  int xlDialogFunctionWizard                = 450; // 0x000001C2
	  /**
	   * The three-dimensional gallery codes fall into two runs: area, column, line and pie at 193
	   * to 196, then bar and surface at 272 and 273.
	   */
	  int xlDialogGallery3dArea                 = 193; // 0x000000C1
	  int xlDialogGallery3dBar                  = 272; // 0x00000110
	  int xlDialogGallery3dColumn               = 194; // 0x000000C2
	  int xlDialogGallery3dLine                 = 195; // 0x000000C3
	  int xlDialogGallery3dPie                  = 196; // 0x000000C4
	  int xlDialogGallery3dSurface              = 273; // 0x00000111
	  /**
	   * The flat gallery codes form one run from 67 to 72 (area, bar, column, line, pie, scatter),
	   * with xlDialogCombination at 73 right after; radar 249, doughnut 344 and custom 388 lie
	   * outside that run.
	   */
	  int xlDialogGalleryArea                    = 67; // 0x00000043
	  int xlDialogGalleryBar                     = 68; // 0x00000044
	  int xlDialogGalleryColumn                  = 69; // 0x00000045
	  int xlDialogGalleryCustom                 = 388; // 0x00000184
	  int xlDialogGalleryDoughnut               = 344; // 0x00000158
	  int xlDialogGalleryLine                    = 70; // 0x00000046
	  int xlDialogGalleryPie                     = 71; // 0x00000047
	  int xlDialogGalleryRadar                  = 249; // 0x000000F9
	  int xlDialogGalleryScatter                 = 72; // 0x00000048
	  int xlDialogGoalSeek                      = 198; // 0x000000C6
	  int xlDialogGridlines                      = 76; // 0x0000004C
	  int xlDialogImportTextFile                = 666; // 0x0000029A
	  int xlDialogInsert                         = 55; // 0x00000037
	  int xlDialogInsertHyperlink               = 596; // 0x00000254
	  int xlDialogInsertNameLabel               = 496; // 0x000001F0
	  int xlDialogInsertObject                  = 259; // 0x00000103
	  int xlDialogInsertPicture                 = 342; // 0x00000156
	  int xlDialogInsertTitle                   = 380; // 0x0000017C
	  int xlDialogLabelProperties               = 436; // 0x000001B4
	  int xlDialogListboxProperties             = 437; // 0x000001B5
	  int xlDialogMacroOptions                  = 382; // 0x0000017E
	  int xlDialogMailEditMailer                = 470; // 0x000001D6
	  int xlDialogMailLogon                     = 339; // 0x00000153
	  int xlDialogMailNextLetter                = 378; // 0x0000017A
	  int xlDialogMainChart                      = 85; // 0x00000055
	  int xlDialogMainChartType                 = 185; // 0x000000B9
	  int xlDialogMenuEditor                    = 322; // 0x00000142
	  int xlDialogMove                          = 262; // 0x00000106
	  /**
	   * 834 (0x342) is the largest value in the interface, so a table indexed directly by these
	   * codes needs 835 entries, and most of them would be unused.
	   */
	  int xlDialogMyPermission                  = 834; // 0x00000342
	  int xlDialogNew                           = 119; // 0x00000077
	  int xlDialogNewWebQuery                   = 667; // 0x0000029B
	  int xlDialogNote                          = 154; // 0x0000009A
	  int xlDialogObjectProperties              = 207; // 0x000000CF
	  int xlDialogObjectProtection              = 214; // 0x000000D6
	  /**
	   * 1 is the smallest value; no constant in this interface is zero or negative, unlike several
	   * of the neighbouring constant interfaces in this package.
	   */
	  int xlDialogOpen                            = 1; // 0x00000001
	  int xlDialogOpenLinks                       = 2; // 0x00000002
	  int xlDialogOpenMail                      = 188; // 0x000000BC
	  int xlDialogOpenText                      = 441; // 0x000001B9
	  int xlDialogOptionsCalculation            = 318; // 0x0000013E
	  int xlDialogOptionsChart                  = 325; // 0x00000145
	  int xlDialogOptionsEdit                   = 319; // 0x0000013F
	  int xlDialogOptionsGeneral                = 356; // 0x00000164
	  int xlDialogOptionsListsAdd               = 458; // 0x000001CA
	  int xlDialogOptionsME                     = 647; // 0x00000287
	  int xlDialogOptionsTransition             = 355; // 0x00000163
	  int xlDialogOptionsView                   = 320; // 0x00000140
	  int xlDialogOutline                       = 142; // 0x0000008E
	  int xlDialogOverlay                        = 86; // 0x00000056
	  int xlDialogOverlayChartType              = 186; // 0x000000BA
	  int xlDialogPageSetup                        = 7; // 0x00000007
	  int xlDialogParse                           = 91; // 0x0000005B
	  int xlDialogPasteNames                     = 58; // 0x0000003A
	  int xlDialogPasteSpecial                   = 53; // 0x00000035
	  int xlDialogPatterns                       = 84; // 0x00000054
	  /**
	   * xlDialogPermission 832 and xlDialogMyPermission 834 are two apart, and no constant here
	   * uses 833.
	   */
	  int xlDialogPermission                    = 832; // 0x00000340
	  /**
	   * This 656 is the value the unprefixed name gives; 538 belongs only to _xlDialogPhonetic.
	   */
	  int xlDialogPhonetic                      = 656; // 0x00000290
	  /**
	   * Pivot codes come in several short runs: 312 and 313, 433 and 434, and 567 to 572 with
	   * gaps, plus 421 and 689 on their own.
	   */
	  int xlDialogPivotCalculatedField          = 570; // 0x0000023A
	  int xlDialogPivotCalculatedItem           = 572; // 0x0000023C
	  int xlDialogPivotClientServerSet          = 689; // 0x000002B1
	  int xlDialogPivotFieldGroup               = 433; // 0x000001B1
	  int xlDialogPivotFieldProperties          = 313; // 0x00000139
	  int xlDialogPivotFieldUngroup             = 434; // 0x000001B2
	  int xlDialogPivotShowPages                = 421; // 0x000001A5
	  int xlDialogPivotSolveOrder               = 568; // 0x00000238
	  int xlDialogPivotTableOptions             = 567; // 0x00000237
	  int xlDialogPivotTableWizard              = 312; // 0x00000138
	  int xlDialogPlacement                     = 300; // 0x0000012C
	  int xlDialogPrint                           = 8; // 0x00000008
	  int xlDialogPrinterSetup                    = 9; // 0x00000009
	  int xlDialogPrintPreview                  = 222; // 0x000000DE
	  /**
	   * 474 (0x1DA) is also the value of xlDialogSummaryInfo, so the two names are interchangeable
	   * at any call site. A switch cannot list both as case labels, because Java rejects duplicate
	   * case constants, and a lookup from number to name must pick one of the two.
	   */
	  int xlDialogProperties                    = 474; // 0x000001DA
	  int xlDialogPropertyFields                = 754; // 0x000002F2
	  int xlDialogPromote                       = 202; // 0x000000CA
	  int xlDialogProtectDocument                = 28; // 0x0000001C
	  int xlDialogProtectSharing                = 620; // 0x0000026C
	  int xlDialogPublishAsWebPage              = 653; // 0x0000028D
	  int xlDialogPushbuttonProperties          = 445; // 0x000001BD
	  int xlDialogReplaceFont                   = 134; // 0x00000086
	  int xlDialogRoutingSlip                   = 336; // 0x00000150
	  int xlDialogRowHeight                     = 127; // 0x0000007F
	  int xlDialogRun                            = 17; // 0x00000011
	  int xlDialogSaveAs                          = 5; // 0x00000005
	  int xlDialogSaveCopyAs                    = 456; // 0x000001C8
	  int xlDialogSaveNewObject                 = 208; // 0x000000D0
	  int xlDialogSaveWorkbook                  = 145; // 0x00000091
	  int xlDialogSaveWorkspace                 = 285; // 0x0000011D
	  int xlDialogScale                          = 87; // 0x00000057
	  /**
	   * The scenario codes are 305, 307, 308 and 311, except xlDialogScenarioMerge, which is 473.
	   */
	  int xlDialogScenarioAdd                   = 307; // 0x00000133
	  int xlDialogScenarioCells                 = 305; // 0x00000131
	  int xlDialogScenarioEdit                  = 308; // 0x00000134
	  int xlDialogScenarioMerge                 = 473; // 0x000001D9
	  int xlDialogScenarioSummary               = 311; // 0x00000137
	  int xlDialogScrollbarProperties           = 420; // 0x000001A4
	  int xlDialogSearch                        = 731; // 0x000002DB
	  int xlDialogSelectSpecial                 = 132; // 0x00000084
	  int xlDialogSendMail                      = 189; // 0x000000BD
	  /**
	   * xlDialogSeriesAxes 460, the series X and Y codes 461 and 462, and the error bar codes 463
	   * and 464 form one unbroken run, followed by xlDialogFormatChart 465 and xlDialogSeriesOrder
	   * 466.
	   */
	  int xlDialogSeriesAxes                    = 460; // 0x000001CC
	  int xlDialogSeriesOptions                 = 557; // 0x0000022D
	  int xlDialogSeriesOrder                   = 466; // 0x000001D2
	  int xlDialogSeriesShape                   = 504; // 0x000001F8
	  int xlDialogSeriesX                       = 461; // 0x000001CD
	  int xlDialogSeriesY                       = 462; // 0x000001CE
	  int xlDialogSetBackgroundPicture          = 509; // 0x000001FD
	  int xlDialogSetPrintTitles                 = 23; // 0x00000017
	  int xlDialogSetUpdateStatus               = 159; // 0x0000009F
	  int xlDialogShowDetail                    = 204; // 0x000000CC
	  int xlDialogShowToolbar                   = 220; // 0x000000DC
	  int xlDialogSize                          = 261; // 0x00000105
	  int xlDialogSort                           = 39; // 0x00000027
	  int xlDialogSortSpecial                   = 192; // 0x000000C0
	  int xlDialogSplit                         = 137; // 0x00000089
	  int xlDialogStandardFont                  = 190; // 0x000000BE
	  int xlDialogStandardWidth                 = 472; // 0x000001D8
	  int xlDialogStyle                          = 44; // 0x0000002C
	  int xlDialogSubscribeTo                   = 218; // 0x000000DA
	  int xlDialogSubtotalCreate                = 398; // 0x0000018E
	  /**
	   * Shares 474 with xlDialogProperties, so mapping this number back to a name gives one of two
	   * candidates.
	   */
	  int xlDialogSummaryInfo                   = 474; // 0x000001DA
	  int xlDialogTable                          = 41; // 0x00000029
	  int xlDialogTabOrder                      = 394; // 0x0000018A
	  int xlDialogTextToColumns                 = 422; // 0x000001A6
	  int xlDialogUnhide                         = 94; // 0x0000005E
	  int xlDialogUpdateLink                    = 201; // 0x000000C9
	  int xlDialogVbaInsertFile                 = 328; // 0x00000148
	  int xlDialogVbaMakeAddin                  = 478; // 0x000001DE
	  int xlDialogVbaProcedureDefinition        = 330; // 0x0000014A
	  int xlDialogView3d                        = 197; // 0x000000C5
	  /**
	   * The web options codes run from 683 to 687 for general, files, pictures, encoding and
	   * fonts, while xlDialogWebOptionsBrowsers is 773, outside that run.
	   */
	  int xlDialogWebOptionsBrowsers            = 773; // 0x00000305
	  int xlDialogWebOptionsEncoding            = 686; // 0x000002AE
	  int xlDialogWebOptionsFiles               = 684; // 0x000002AC
	  int xlDialogWebOptionsFonts               = 687; // 0x000002AF
	  int xlDialogWebOptionsGeneral             = 683; // 0x000002AB
	  int xlDialogWebOptionsPictures            = 685; // 0x000002AD
	  int xlDialogWindowMove                     = 14; // 0x0000000E
	  int xlDialogWindowSize                     = 13; // 0x0000000D
	  /**
	   * The workbook codes cluster at 281 to 284 for add, move, copy and options; new, insert,
	   * unhide, name, tab split and protect are spread from 302 to 417.
	   */
	  int xlDialogWorkbookAdd                   = 281; // 0x00000119
	  int xlDialogWorkbookCopy                  = 283; // 0x0000011B
	  int xlDialogWorkbookInsert                = 354; // 0x00000162
	  int xlDialogWorkbookMove                  = 282; // 0x0000011A
	  int xlDialogWorkbookName                  = 386; // 0x00000182
	  int xlDialogWorkbookNew                   = 302; // 0x0000012E
	  int xlDialogWorkbookOptions               = 284; // 0x0000011C
	  int xlDialogWorkbookProtect               = 417; // 0x000001A1
	  int xlDialogWorkbookTabSplit              = 415; // 0x0000019F
	  int xlDialogWorkbookUnhide                = 384; // 0x00000180
	  int xlDialogWorkgroup                     = 199; // 0x000000C7
	  int xlDialogWorkspace                      = 95; // 0x0000005F
	  /**
	   * 256 is exactly 0x100, the smallest value here that needs three hex digits.
	   */
	  int xlDialogZoom                          = 256; // 0x00000100

}
