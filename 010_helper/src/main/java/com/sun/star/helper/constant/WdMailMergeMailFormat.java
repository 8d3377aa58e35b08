package com.sun.star.helper.constant;

/**
 * Zero is plain text, so an unset int field selects plain text.
 */
public interface WdMailMergeMailFormat {
    
  /**Sends the document as plain text.
    */
  public static final int wdMailFormatPlainText = 0;

  /**Sends the document as HTML.
    */
  public static final int wdMailFormatHTML = 1;
    
}
