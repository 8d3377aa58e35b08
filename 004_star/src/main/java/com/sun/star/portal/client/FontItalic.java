package com.sun.star.portal.client;

/**
 * binary codes for an italic type
 *
 */
public interface FontItalic
{
  /**
   * The codes do not follow slant order: NORMAL is 2, after OBLIQUE.
   */
  public static final byte NONE = 0 ;
  public static final byte OBLIQUE = 1 ;


  public static final byte NORMAL = 2 ;
}
