/*
 * Mouse buttons are single bits of a short, so MOUSE_LEFT | MOUSE_RIGHT = 5 names both.
 */
package com.sun.star.portal.client;

/**
 * binary codes for mouse buttons
 *
 */
public interface MouseCodes
{
  public static final short MOUSE_LEFT = (short)0x0001 ;
  public static final short MOUSE_MIDDLE = (short)0x0002 ;
  public static final short MOUSE_RIGHT = (short)0x0004 ;
}
