package com.sun.star.tool.starjar;

/**
 * Thrown for a line of the filter file that can't be read.
 */
public class FilterSyntaxException extends Exception {

    public FilterSyntaxException(String message) {
        super(message);
    }
}
