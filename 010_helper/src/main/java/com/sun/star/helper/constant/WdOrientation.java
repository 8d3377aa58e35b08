/*
 * Gives two orientation codes: portrait is 0 and landscape is 1.
 */
package com.sun.star.helper.constant;

public interface WdOrientation {
    
  /**Portrait orientation.
    */
  public static final int wdOrientPortrait = 0;

  /**Landscape orientation.
    */
  public static final int wdOrientLandscape = 1;
    
}
