/*
 * Byte codes 0 to 6 for a font family, kept in meFamily of IDLFont and IDLFontData; a no-argument
 * IDLFont leaves 0, DONTKNOW.
 */
package com.sun.star.portal.client;

/**
 * binary codes for a font family
 *
 */
public interface FontFamily
{
  public static final byte DONTKNOW = 0 ;
  public static final byte DECORATIVE = 1 ;
  public static final byte MODERN = 2 ;
  public static final byte ROMAN = 3 ;
  public static final byte SCRIPT = 4 ;
  public static final byte SWISS = 5 ;
  public static final byte SYSTEM = 6 ;
}
