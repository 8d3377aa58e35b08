package com.sun.star.helper.constant;

/**
 * Value 3, all numbers, equals 1 | 2. No constant is 0.
 */
public interface WdNumberType {
    
  /**The style is applied only to the paragraph numbers used as references in the text.
    */
  public static final int wdNumberParagraph = 1;

  /**The style is applied only to the list numbers.
    */
  public static final int wdNumberListNum = 2;

  /**The style is applied to all numbers.
    */
  public static final int wdNumberAllNumbers = 3;
    
}
