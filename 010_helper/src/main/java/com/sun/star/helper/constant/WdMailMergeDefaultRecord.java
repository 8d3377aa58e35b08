/*
 * Defines two default record codes: the first record is 1 and the last is -16.
 */
package com.sun.star.helper.constant;

public interface WdMailMergeDefaultRecord {
    
  /**First record.
    */
  public static final int wdDefaultFirstRecord = 1;

  /**Last record.
    */
  public static final int wdDefaultLastRecord = -16;
    
}
