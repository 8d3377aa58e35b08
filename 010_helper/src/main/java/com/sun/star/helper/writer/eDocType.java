/*
 * Wraps the document type constants as a UNO enum. It has two shared instances, TextDocument (0)
 * and WebDocument (1), and TextDocument is the default.
 */
package com.sun.star.helper.writer;

/**
 * A thin-wrapper class for the <code>eDocType</code> constants.
 */
public final class eDocType extends com.sun.star.uno.Enum {
    private eDocType(int value) {
        super(value);
    }

    public final static int TextDocument_value = 0;
    public final static eDocType TextDocument = new eDocType(TextDocument_value);

    public final static int WebDocument_value = 1;
    public final static eDocType WebDocument = new eDocType(WebDocument_value);

    public static eDocType getDefault() {
        return TextDocument;
    }

    /**
     * Maps 0 and 1 to the shared instances. Any other int, such as 2, returns null.
     */
    public static eDocType fromInt(int value) {
        switch(value) {
        case 0: return TextDocument;
        case 1: return WebDocument;
        default: return null;
        }
    }
}
