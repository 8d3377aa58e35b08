package com.sun.star.helper.constant;

/**
 * The source kinds run 0 to 5, and wdNoMergeInfo is -1. Zero is therefore a real source, another
 * Word document, not the absent case.
 */
public interface WdMailMergeDataSource {
    
  /**Source is another Word document.
    */
  public static final int wdMergeInfoFromWord = 0;

  /**Source is Access data via DDE.
    */
  public static final int wdMergeInfoFromAccessDDE = 1;

  /**Source is Excel data via DDE.
    */
  public static final int wdMergeInfoFromExcelDDE = 2;

  /**Source is Query data via DDE.
    */
  public static final int wdMergeInfoFromMSQueryDDE = 3;

  /**Source is ODBC data.
    */
  public static final int wdMergeInfoFromODBC = 4;

  /**Source is ODSO data.
    */
  public static final int wdMergeInfoFromODSO = 5;

  /**No data source attached.
    */
  public static final int wdNoMergeInfo = -1;
    
}
