package com.sun.star.helper.constant;

/**
 * Specifies whether to open a file in Microsoft Script Editor in the default (source) view or in text view.
 */
public interface MsoHTMLProjectOpen {
    /**
     * Open in source view.
     */
    int msoHTMLProjectOpenSourceView = 1;
    /**
     * Open in text view.
     */
    int msoHTMLProjectOpenTextView = 2;
}
