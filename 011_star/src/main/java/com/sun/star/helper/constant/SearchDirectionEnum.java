/*
 * Search direction codes: backward is -1 and forward is 1, opposite signs of one step.
 */
package com.sun.star.helper.constant;

public interface SearchDirectionEnum {

    public static final int adSearchBackward = -1;

    public static final int adSearchForward = 1;

}
