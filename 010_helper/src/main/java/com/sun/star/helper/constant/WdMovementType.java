package com.sun.star.helper.constant;

/**
 * Zero moves both ends. One moves only the end, so the start stays fixed.
 */
public interface WdMovementType {
    
  /**Move the beginning and ending points of the Selection or selected range.
    */
  public static final int wdMove = 0;

  /**Move the ending point of the Selection or selected range.
    */
  public static final int wdExtend = 1;
    
}
