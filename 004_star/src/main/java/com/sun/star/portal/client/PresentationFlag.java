/*
 * Presentation options are single bits of an int, so HIDEALLAPPS | NOAUTOSHOW = 5 sets both.
 */
package com.sun.star.portal.client;

/**
 * binary codes for a presentation.
 *
 */
public interface PresentationFlag
{
  public static final int HIDEALLAPPS = 0x00000001 ;
  public static final int NOFULLSCREEN = 0x00000002 ;
  public static final int NOAUTOSHOW = 0x00000004 ;
}
