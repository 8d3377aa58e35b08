package com.sun.star.tool.starjar;

/**
 * Thrown when a file would be put into the archive twice under the same name.
 */
public class DoubleException extends Exception {

    public DoubleException(String message) {
        super(message);
    }
}
