package com.sun.star.helper.constant;

/**
 * Values cover 0 to 8 with no gaps but are listed out of numeric order. Zero means the type is not
 * known, and an unset int also reads as that.
 */
public interface WdMergeSubType {
    
  /**Source is a Microsoft Access data source.
    */
  public static final int wdMergeSubTypeAccess = 1;

  /**
   * No description is given for this value. Its number, 2, lies between wdMergeSubTypeAccess at 1
   * and wdMergeSubTypeOLEDBWord at 3.
   */
  public static final int wdMergeSubTypeOAL = 2;

  /**Source is an OLE DB text data source.
    */
  public static final int wdMergeSubTypeOLEDBText = 5;

  /**Source is a Microsoft Word native OLE DB data source.
    */
  public static final int wdMergeSubTypeOLEDBWord = 3;

  /**The source's type is not known.
    */
  public static final int wdMergeSubTypeOther = 0;

  /**Source is Microsoft Outlook data source.
    */
  public static final int wdMergeSubTypeOutlook = 6;

  /**Source is a Microsoft Word data source.
    */
  public static final int wdMergeSubTypeWord = 7;

  /**Source is a Microsoft Word 2000 data source.
    */
  public static final int wdMergeSubTypeWord2000 = 8;

  /**Source is a Microsoft Works data source.
    */
  public static final int wdMergeSubTypeWorks = 4;
    
}
