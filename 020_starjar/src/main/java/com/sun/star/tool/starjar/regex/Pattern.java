package com.sun.star.tool.starjar.regex;

import java.util.regex.PatternSyntaxException;

/**
 * A compiled regular expression; the matching is done by java.util.regex.
 */
public class Pattern {

    private final java.util.regex.Pattern m_pattern;

    public Pattern(String expression) throws MalformedPatternException {
        try {
            m_pattern = java.util.regex.Pattern.compile(expression);
        } catch (PatternSyntaxException e) {
            throw new MalformedPatternException(e.getMessage());
        }
    }

    /** true when the whole input matches the pattern */
    public boolean matches(String input) {
        return m_pattern.matcher(input).matches();
    }
}
