package com.sun.star.helper.constant;

/**
 * Every value is negative, from -1 to -9, so none equals a positive record number such as
 * wdDefaultFirstRecord. Moves within the merged document use -2 to -5, moves within the data
 * source use -6 to -9, and -1 means no active record.
 */
public interface WdMailMergeActiveRecord {
    
  /**Sets the active record to the first record in the data
    * source.
    */
  public static final int wdFirstDataSourceRecord = -6;

  /**Sets the current active mail merge record to the first
    * record (by record number) in the merged document.
    */
  public static final int wdFirstRecord = -4;

  /**Sets the active record to the last record in the data source.
    */
  public static final int wdLastDataSourceRecord = -7;

  /**Sets the active record to the last record (by record
    * number) in the merged document.
    */
  public static final int wdLastRecord = -5;

  /**Sets the active record to the next record in the data
    * source.
    */
  public static final int wdNextDataSourceRecord = -8;

  /**Sets the active record to the next record (by record
    * number) in the merged document.
    */
  public static final int wdNextRecord = -2;

  /**No active record; current record will be empty or
    * null.
    */
  public static final int wdNoActiveRecord = -1;

  /**Sets the active record to the previous record in the
    * data source.
    */
  public static final int wdPreviousDataSourceRecord = -9;

  /**Sets the current active mail merge record to the
    * previous record (by record number) in the merged document.
    */
  public static final int wdPreviousRecord = -3;
    
}
