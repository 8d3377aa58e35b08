package com.sun.star.helper.constant;

/**
 * Specifies the action to take on a file.
 */
public interface MsoFileNewAction {
    /**
     * Edit the file.
     */
    int msoEditFile = 0;
    /**
     * Create a new file.
     */
    int msoCreateNewFile = 1;
    /**
     * Open the file.
     */
    int msoOpenFile = 2;
}
