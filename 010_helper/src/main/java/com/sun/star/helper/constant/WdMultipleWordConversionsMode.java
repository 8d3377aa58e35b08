package com.sun.star.helper.constant;

/**
 * Only two modes: 0 converts Hangul to Hanja and 1 the reverse.
 */
public interface WdMultipleWordConversionsMode {
    
  /**Hangul is converted to Hanja.
    */
  public static final int wdHangulToHanja = 0;

  /**Hanja is converted to Hangul.
    */
  public static final int wdHanjaToHangul = 1;
    
}
