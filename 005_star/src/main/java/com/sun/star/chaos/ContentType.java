package com.sun.star.chaos;

/**
 * a content type, as XSystem.queryViewTypes and XAnchor.queryCreatableTypes list them. It has no
 * members of its own: nothing that uses it reads or sets one.
 */
public class ContentType {

    public ContentType() {
    }

    public static Object UNORUNTIMEDATA = null;
}
