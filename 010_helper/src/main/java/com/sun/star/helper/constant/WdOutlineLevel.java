package com.sun.star.helper.constant;

/**
 * Heading levels 1 to 9 equal their own numbers. Body text is 10, one past the deepest heading,
 * and no constant is 0.
 */
public interface WdOutlineLevel {
    
  /**Heading level 1.
    */
  public static final int wdOutlineLevel1 = 1;

  /**Heading level 2.
    */
  public static final int wdOutlineLevel2 = 2;

  /**Heading level 3.
    */
  public static final int wdOutlineLevel3 = 3;

  /**Heading level 4.
    */
  public static final int wdOutlineLevel4 = 4;

  /**Heading level 5.
    */
  public static final int wdOutlineLevel5 = 5;

  /**Heading level 6.
    */
  public static final int wdOutlineLevel6 = 6;

  /**Heading level 7.
    */
  public static final int wdOutlineLevel7 = 7;

  /**Heading level 8.
    */
  public static final int wdOutlineLevel8 = 8;

  /**Heading level 9.
    */
  public static final int wdOutlineLevel9 = 9;

  /**Body text.
    */
  public static final int wdOutlineLevelBodyText = 10;
    
}
