/*
 * Call type codes, one distinct bit each: VbMethod 1, VbGet 2, VbLet 4 and VbSet 8.
 */
package com.sun.star.helper.constant;

public interface VbCallType {

    public static final int VbGet = 2;

    public static final int VbLet = 4;

    public static final int VbMethod = 1;

    public static final int VbSet = 8;

}
