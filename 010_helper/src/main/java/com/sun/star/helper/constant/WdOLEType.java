package com.sun.star.helper.constant;

/**
 * Values run 0 to 2. Zero, a linked item, is what an unset int selects.
 */
public interface WdOLEType {
    
  /**Item is linked to its source file.
    */
  public static final int wdOLELink = 0;

  /**Item is embedded in document.
    */
  public static final int wdOLEEmbed = 1;

  /**Item is an ActiveX control.
    */
  public static final int wdOLEControl = 2;
    
}
