/*
 * Short codes 0 to 8 for paper formats, consecutive from A3 to USER, of the same short type as
 * RmJobSetup's Paper field.
 */
package com.sun.star.portal.client;

/**
 * A selection of paper formats
 *
 */
public interface Paper
{
  public static final short A3 = (short)0 ;
  public static final short A4 = (short)1 ;
  public static final short A5 = (short)2 ;
  public static final short B4 = (short)3 ;
  public static final short B5 = (short)4 ;
  public static final short LETTER = (short)5 ;
  public static final short LEGAL = (short)6 ;
  public static final short TABLOID = (short)7 ;
  public static final short USER = (short)8 ;
}
