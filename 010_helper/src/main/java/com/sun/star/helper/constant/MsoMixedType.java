package com.sun.star.helper.constant;

/**
 * Contains list of special values that indicate that the value is mixed.
 */
public interface MsoMixedType {
    /**
     * Mixed value of the Single data type.
     */
    int msoSingleMixed = -2147483648;
    /**
     * Mixed value of the Integer data type.
     */
    int msoIntegerMixed = 32768;
}
