package com.sun.star.helper.constant;

/**
 * Values run 0 to 2. Zero, the selected document, is what an unset int selects.
 */
public interface WdMergeTarget {
    
  /**Merge into the selected document.
    */
  public static final int wdMergeTargetSelected = 0;

  /**Add the selected document to the current document.
    */
  public static final int wdMergeTargetCurrent = 1;

  /**Add the selected document to a new document.
    */
  public static final int wdMergeTargetNew = 2;
    
}
