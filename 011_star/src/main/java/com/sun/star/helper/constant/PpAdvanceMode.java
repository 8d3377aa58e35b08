/*
 * Advance mode codes: on click is 1, on time is 2 and mixed is -2.
 */
package com.sun.star.helper.constant;

public interface PpAdvanceMode {

    public static final int ppAdvanceModeMixed = -2;

    public static final int ppAdvanceOnClick = 1;

    public static final int ppAdvanceOnTime = 2;

}
