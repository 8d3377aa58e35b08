package com.sun.star.helper.constant;

/**
 * Only the primary verb is 0. The other verbs run -1 to -6 with no gaps, so no positive int
 * matches any of them. Fields are listed alphabetically, not by value.
 */
public interface WdOLEVerb {
    
  /**Makes the object discard changes made in the object since
    * the control became UI-active and then closes the control.
    */
  public static final int wdOLEVerbDiscardUndoState = -6;

  /**Hides the control.
    */
  public static final int wdOLEVerbHide = -3;

  /**Activates an instance of the control in place in the containing
    * file.
    */
  public static final int wdOLEVerbInPlaceActivate = -5;

  /**Activates the appropriate Microsoft Windows application
    * and opens an instance of the control in a new window. The appropriate behavior
    * of the verb depends on the class of the control.
    */
  public static final int wdOLEVerbOpen = -2;

  /**The primary verb for the control.
    */
  public static final int wdOLEVerbPrimary = 0;

  /**Shows the control.
    */
  public static final int wdOLEVerbShow = -1;

  /**Activates an instance of the control in the containing
    * file.
    */
  public static final int wdOLEVerbUIActivate = -4;
    
}
