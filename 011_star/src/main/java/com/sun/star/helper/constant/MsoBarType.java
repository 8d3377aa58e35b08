/*
 * Bar type codes: normal is 0, menu bar is 1 and popup is 2.
 */
package com.sun.star.helper.constant;

public interface MsoBarType {
    public static final int msoBarTypeMenuBar = 1;

    public static final int msoBarTypeNormal = 0;

    public static final int msoBarTypePopup = 2;
}
