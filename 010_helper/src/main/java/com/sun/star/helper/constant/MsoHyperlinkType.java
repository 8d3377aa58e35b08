package com.sun.star.helper.constant;

/**
 * Specifies the type of hyperlink for the hyperlink returned from the <b>Hyperlink</b> object.
 */
public interface MsoHyperlinkType {
    /**
     * Hyperlink attached to a named range.
     */
    int msoHyperlinkRange = 0;
    /**
     * Hyperlink attached to a shape.
     */
    int msoHyperlinkShape = 1;
    /**
     * Hyperlink attached to an inline shape.
     */
    int msoHyperlinkInlineShape = 2;
}
