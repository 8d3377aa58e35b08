package com.sun.star.helper.constant;

/**
 * Values run 0 to 7 without gaps, so each one can index an eight-element array. Equal is 0.
 */
public interface WdMailMergeComparison {
    
  /**Equal.
    */
  public static final int wdMergeIfEqual = 0;

  /**Not equal.
    */
  public static final int wdMergeIfNotEqual = 1;

  /**Less than.
    */
  public static final int wdMergeIfLessThan = 2;

  /**Greater than.
    */
  public static final int wdMergeIfGreaterThan = 3;

  /**Less than or equal to.
    */
  public static final int wdMergeIfLessThanOrEqual = 4;

  /**Greater than or equal to.
    */
  public static final int wdMergeIfGreaterThanOrEqual = 5;

  /**Is blank.
    */
  public static final int wdMergeIfIsBlank = 6;

  /**Is not blank.
    */
  public static final int wdMergeIfIsNotBlank = 7;
    
}
