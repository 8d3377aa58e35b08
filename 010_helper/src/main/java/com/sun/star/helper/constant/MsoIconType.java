package com.sun.star.helper.constant;

/**
 * Specifies the text, sound, and icon for an Assistant animation.
 */
public interface MsoIconType {
    /**
     * Alerts user that an error has occurred.
     */
    int msoIconAlert = 2;
    /**
     * Used only by the Microsoft Office Assistant. Displays a critical icon.
     */
    int msoIconAlertCritical = 7;
    /**
     * Used only by the Microsoft Office Assistant. Displays an information icon.
     */
    int msoIconAlertInfo = 4;
    /**
     * Displays a query icon.
     */
    int msoIconAlertQuery = 6;
    /**
     * Used only by the Microsoft Office Assistant. Displays a warning icon.
     */
    int msoIconAlertWarning = 5;
    /**
     * No icon.
     */
    int msoIconNone = 0;
    /**
     * Displays a tip icon.
     */
    int msoIconTip = 3;
}
