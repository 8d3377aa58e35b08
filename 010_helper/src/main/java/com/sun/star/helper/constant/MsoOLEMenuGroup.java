package com.sun.star.helper.constant;

/**
 * Specifies an &quot;object menu&quot; whose menu item group width is changed.
 */
public interface MsoOLEMenuGroup {
    /**
     * Disables group width changes.
     */
    int msoOLEMenuGroupNone = -1;
    /**
     * File group.
     */
    int msoOLEMenuGroupFile = 0;
    /**
     * Edit group.
     */
    int msoOLEMenuGroupEdit = 1;
    /**
     * Container group.
     */
    int msoOLEMenuGroupContainer = 2;
    /**
     * Object group.
     */
    int msoOLEMenuGroupObject = 3;
    /**
     * Window group.
     */
    int msoOLEMenuGroupWindow = 4;
    /**
     * Help group.
     */
    int msoOLEMenuGroupHelp = 5;
}
