package com.sun.star.helper.constant;

/**
 * Specifies the section where a file should be added.
 */
public interface MsoFileNewSection {
    /**
     * Bottom section.
     */
    int msoBottomSection = 4;
    /**
     * New section.
     */
    int msoNew = 1;
    /**
     * New from existing file section.
     */
    int msoNewfromExistingFile = 2;
    /**
     * New from template section.
     */
    int msoNewfromTemplate = 3;
    /**
     * Open document section.
     */
    int msoOpenDocument = 0;
}
