/*
 * Holds a single string-format code, adClipString, with the value 2.
 */
package com.sun.star.helper.constant;

public interface StringFormatEnum {

    public static final int adClipString = 2;

}
