package com.sun.star.helper.constant;

/**
 * Specifies the state of an HTML project.
 */
public interface MsoHTMLProjectState {
    /**
     * Document is locked. Only Microsoft Internet Explorer is using this file.
     */
    int msoHTMLProjectStateDocumentLocked = 1;
    /**
     * Document and project are unlocked.
     */
    int msoHTMLProjectStateDocumentProjectUnlocked = 3;
    /**
     * Project is locked. Microsoft Script Editor is using this file.
     */
    int msoHTMLProjectStateProjectLocked = 2;
}
