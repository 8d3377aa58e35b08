package com.sun.star.portal.client;

/**
 * binary codes for a font pitch
 *
 */
public interface FontPitch
{
  /**
   * 0 means unknown pitch, which is what a zero-filled byte field holds.
   */
  public static final byte DONTKNOW = 0 ;
  public static final byte FIXED = 1 ;
  public static final byte VARIABLE = 2 ;
}
