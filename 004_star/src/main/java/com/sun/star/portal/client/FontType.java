package com.sun.star.portal.client;

/**
 * binary codes for a font type
 *
 */
public interface FontType
{
  /**
   * Codes run from 0 to 3 and are not bit flags. 0 means unknown.
   */
  public static final byte DONTKNOW = 0 ;
  public static final byte RASTER = 1 ;
  public static final byte VECTOR = 2 ;
  public static final byte SCALABLE = 3 ;
}
