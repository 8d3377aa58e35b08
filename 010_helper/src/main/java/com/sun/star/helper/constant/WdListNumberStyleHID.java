/*
 * Declares only one int constant, emptyenum, and sets it to 0.
 */
package com.sun.star.helper.constant;

public interface WdListNumberStyleHID {
    
    public static final int emptyenum = 0;
    
}
