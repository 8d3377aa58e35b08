/*
 * Resync codes: underlying values is 1 and all values is 2.
 */
package com.sun.star.helper.constant;

public interface ResyncEnum {

    public static final int adResyncAllValues = 2;

    public static final int adResyncUnderlyingValues = 1;

}
