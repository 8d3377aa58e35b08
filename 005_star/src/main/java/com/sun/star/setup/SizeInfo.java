package com.sun.star.setup;

/**
 * the standard sizes XSetup.getStandardSizeValues reports. It has no members of its own: nothing
 * that uses it reads or sets one.
 */
public class SizeInfo {

    public SizeInfo() {
    }

    public static Object UNORUNTIMEDATA = null;
}
