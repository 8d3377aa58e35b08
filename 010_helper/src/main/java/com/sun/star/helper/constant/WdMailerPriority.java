package com.sun.star.helper.constant;

/**
 * Numeric order is not priority order: normal is 1, low is 2, high is 3.
 */
public interface WdMailerPriority {
    
  /**High priority.
    */
  public static final int wdPriorityHigh = 3;

  /**Low priority.
    */
  public static final int wdPriorityLow = 2;

  /**Normal priority.
    */
  public static final int wdPriorityNormal = 1;
    
}
