package com.sun.star.helper.constant;

/**
 * Zero is the Word format, not the original format; 1 keeps the original.
 */
public interface WdOriginalFormat {
    
  /**Original document format.
    */
  public static final int wdOriginalDocumentFormat = 1;

  /**Prompt user for format.
    */
  public static final int wdPromptUser = 2;

  /**Microsoft Word format.
    */
  public static final int wdWordDocument = 0;
    
}
