/*
 * Numbers four kinds of organizer object from 0 to 3, one int constant each, with no gaps.
 */
package com.sun.star.helper.constant;

public interface WdOrganizerObject {
    
  /**Styles.
    */
  public static final int wdOrganizerObjectStyles = 0;

  /**AutoText entries.
    */
  public static final int wdOrganizerObjectAutoText = 1;

  /**Toolbars.
    */
  public static final int wdOrganizerObjectCommandBars = 2;

  /**Macro projects.
    */
  public static final int wdOrganizerObjectProjectItems = 3;
    
}
