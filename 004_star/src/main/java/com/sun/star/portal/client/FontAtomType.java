package com.sun.star.portal.client;

/**
 * binary codes for a font atom type
 *
 */
public interface FontAtomType
{
  /**
   * These byte codes are compile-time constants, copied into every caller that uses them.
   */
  public static final byte NAME = 0 ;
  public static final byte STYLE = 1 ;
}
