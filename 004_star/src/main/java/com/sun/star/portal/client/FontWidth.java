/*
 * Byte codes 0 to 10 for font width, with NORMAL at 5 and DONTKNOW at 0, the value meWidthType
 * keeps after IDLFont's no-argument constructor.
 */
package com.sun.star.portal.client;

/**
 * binary codes for a font width
 *
 */
public interface FontWidth
{
  public static final byte DONTKNOW         = 0 ;
  public static final byte ULTRA_CONDENSED = 1 ;
  public static final byte EXTRA_CONDENSED = 2 ;
  public static final byte CONDENSED       = 3 ;
  public static final byte SEMI_CONDENSED  = 4 ;
  public static final byte NORMAL          = 5 ;
  /**
   * SYSTEM takes 6, between NORMAL and the expanded codes, so the expanded widths start at 7.
   */
  public static final byte SYSTEM          = 6 ;
  public static final byte SEMI_EXPANDED   = 7 ;
  public static final byte EXPANDED        = 8 ;
  public static final byte EXTRA_EXPANDED  = 9 ;
  public static final byte ULTRA_EXPANDED  = 10 ;
}
