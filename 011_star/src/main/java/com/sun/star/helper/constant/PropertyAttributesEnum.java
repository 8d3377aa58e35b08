/*
 * Property attribute codes. adPropNotSupported is 0, and the others are distinct powers of two, so
 * they can be joined with OR; for example, 512|1024 = 1536.
 */
package com.sun.star.helper.constant;

public interface PropertyAttributesEnum {

    public static final int adPropNotSupported = 0;

    public static final int adPropOptional = 2;

    public static final int adPropRead = 512;

    public static final int adPropRequired = 1;

    public static final int adPropWrite = 1024;

}
