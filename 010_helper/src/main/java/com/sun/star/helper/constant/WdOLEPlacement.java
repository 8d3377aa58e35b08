package com.sun.star.helper.constant;

/**
 * Zero is inline, so an unset int keeps objects in the text flow.
 */
public interface WdOLEPlacement {
    
  /**Inline with text.
    */
  public static final int wdInLine = 0;

  /**Float over text.
    */
  public static final int wdFloatOverText = 1;
    
}
