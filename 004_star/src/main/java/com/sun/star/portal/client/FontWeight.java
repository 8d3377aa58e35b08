/*
 * Byte codes 0 to 10 for font weight, listed from THIN up to BLACK with NORMAL at 5.
 */
package com.sun.star.portal.client;

/**
 * binary codes for a font weight
 *
 */
public interface FontWeight
{
  /**
   * Zero is DONTKNOW, which is also what meWeight holds after IDLFont's no-argument constructor,
   * since that constructor only sets meLanguage.
   */
  public static final byte DONTKNOW   = 0 ;
  public static final byte THIN       = 1 ;
  public static final byte ULTRALIGHT = 2 ;
  public static final byte LIGHT      = 3 ;
  public static final byte SEMILIGHT  = 4 ;
  public static final byte NORMAL     = 5 ;
  public static final byte MEDIUM     = 6 ;
  public static final byte SEMIBOLD   = 7 ;
  public static final byte BOLD       = 8 ;
  public static final byte ULTRABOLD  = 9 ;
  public static final byte BLACK      = 10 ;
}
