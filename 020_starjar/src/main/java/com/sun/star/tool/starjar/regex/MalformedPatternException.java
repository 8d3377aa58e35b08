package com.sun.star.tool.starjar.regex;

/**
 * Thrown when a filter pattern is not a valid regular expression.
 */
public class MalformedPatternException extends Exception {

    public MalformedPatternException(String message) {
        super(message);
    }
}
