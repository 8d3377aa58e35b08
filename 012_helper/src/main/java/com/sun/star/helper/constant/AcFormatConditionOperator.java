/*
 * Names comparison-operator codes that fill 0 to 7 with no gaps, listed in name order rather than
 * numeric order.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Operator Types for Format Condition
 *
 */
public interface AcFormatConditionOperator{

    /**
     * acBetween and acNotBetween take 0 and 1, and acEqual and acNotEqual take 2 and 3, so each of
     * these pairs differs only in the lowest bit.
     */
    public static final int acBetween = 0;
    public static final int acEqual = 2;
    public static final int acGreaterThan = 4;
    public static final int acGreaterThanOrEqual = 6;
    public static final int acLessThan = 5;
    public static final int acLessThanOrEqual = 7;
    public static final int acNotBetween = 1;
    public static final int acNotEqual = 3;

}
