package com.sun.star.helper.constant;

/**
 * Values run 0 to 6 with no gaps but are declared out of order. wdListNoNumbering is 0, so an int
 * field left at its default reads as no numbering.
 */
public interface WdListType {
    
  /**The paragraph is bulleted.
    */
  public static final int wdListBullet = 2;

  /**The paragraph contains ListNum fields only.
    */
  public static final int wdListListNumOnly = 1;

  /**The paragraph uses mixed numbering.
    */
  public static final int wdListMixedNumbering = 5;

  /**The paragraph does not have any numbering or bullets
    */
  public static final int wdListNoNumbering = 0;

  /**The paragraph uses outline numbering.
    */
  public static final int wdListOutlineNumbering = 4;

   /**The paragraph is bulleted with pictures.
    */
  public static final int wdListPictureBullet = 6;

   /**The paragraph uses simple numbering. For example, 1, 2, 3.
    */
  public static final int wdListSimpleNumbering = 3;
    
}
