/*
 * Seek codes, each a distinct power of two from 1 to 32: first-EQ 1, last-EQ 2, after-EQ 4, after
 * 8, before-EQ 16 and before 32.
 */
package com.sun.star.helper.constant;

public interface SeekEnum {

    public static final int adSeekAfter = 8;

    public static final int adSeekAfterEQ = 4;

    public static final int adSeekBefore = 32;

    public static final int adSeekBeforeEQ = 16;

    public static final int adSeekFirstEQ = 1;

    public static final int adSeekLastEQ = 2;

}
