package com.sun.star.helper.constant;

/**
 * Values run 0 to 2. Zero, what an unset int holds, never restarts numbering.
 */
public interface WdNumberingRule {
    
  /**Continue to increment the list number throughout the document.
    */
  public static final int wdRestartContinuous = 0;

  /**Restart numbering at the beginning of a new section.
    */
  public static final int wdRestartSection = 1;

  /**Restart numbering at the beginning of a new page.
    */
  public static final int wdRestartPage = 2;
    
}
