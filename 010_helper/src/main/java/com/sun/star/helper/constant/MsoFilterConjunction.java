package com.sun.star.helper.constant;

/**
 * Specifies how a filter criterion relates to other filter criteria.
 */
public interface MsoFilterConjunction {
    /**
     * Both criteria must be met.
     */
    int msoFilterConjunctionAnd = 0;
    /**
     * Either of the two criteria is satisfactory.
     */
    int msoFilterConjunctionOr = 1;
}
