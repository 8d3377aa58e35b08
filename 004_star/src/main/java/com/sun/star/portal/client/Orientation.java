package com.sun.star.portal.client;

/**
 * Predefined constants to denote
 * the orientation of the paper
 */
public interface Orientation
{
  /**
   * A zero-filled orientation value reads as PORTRAIT.
   */
  public static final short PORTRAIT   = (short)0;
  public static final short LANDSCAPE  = (short)1;
}
