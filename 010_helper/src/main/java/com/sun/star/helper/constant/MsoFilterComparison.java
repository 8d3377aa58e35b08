package com.sun.star.helper.constant;

/**
 * Specifies the comparison operator for filter criteria.
 */
public interface MsoFilterComparison {
    /**
     * String equality.
     */
    int msoFilterComparisonEqual = 0;
    /**
     * String inequality.
     */
    int msoFilterComparisonNotEqual = 1;
    /**
     * The filter value is less than the value specified in the <i>VRef1</i> parameter.
     */
    int msoFilterComparisonLessThan = 2;
    /**
     * The filter value is greater than the value specified in the <i>VRef1</i> parameter.
     */
    int msoFilterComparisonGreaterThan = 3;
    /**
     * The filter value is less than or equal to the value specified in the <i>VRef1</i> parameter.
     */
    int msoFilterComparisonLessThanEqual = 4;
    /**
     * The filter value is greater than or equal to the value specified in the <i>VRef1</i> parameter.
     */
    int msoFilterComparisonGreaterThanEqual = 5;
    /**
     * The filter value is Empty or <i>Null</i>.
     */
    int msoFilterComparisonIsBlank = 6;
    /**
     * The filter value is neither Empty nor <i>Null</i>.
     */
    int msoFilterComparisonIsNotBlank = 7;
    /**
     * The filter value includes the value specified in the <i>VRef1</i> parameter.
     */
    int msoFilterComparisonContains = 8;
    /**
     * The filter value doesn't include the value specified in the <i>VRef1</i> parameter.
     */
    int msoFilterComparisonNotContains = 9;
}
