package com.sun.star.helper.constant;

/**
 * Specifies whether a dialog box is modal (requiring a response before work can continue in other windows) or modeless (allowing work to continue in other windows while the dialog is open).
 */
public interface MsoModeType {
    /**
     * Dismiss modal load screen when the initial form of user interaction is performed.
     */
    int msoModeAutoDown = 1;
    /**
     * Require user to acknowledge the load screen before proceeding with any other activity.
     */
    int msoModeModal = 0;
    /**
     * Allow user to continue work in other open windows when the load screen is displayed.
     */
    int msoModeModeless = 2;
}
