package com.sun.star.helper.constant;

/**
 * Only 0 to 2 are defined. Zero selects Arabic script, not English.
 */
public interface WdMonthNames {
    
  /**Format month names using the Arabic script.
    */
  public static final int wdMonthNamesArabic = 0;

  /**Format month names in English.
    */
  public static final int wdMonthNamesEnglish = 1;

  /**Format month names in French.
    */
  public static final int wdMonthNamesFrench = 2;
    
}
