package com.sun.star.setup;

/**
 * identifies the installer version that every XSetup call is asked for. It has no members of its
 * own: nothing that uses it reads or sets one.
 */
public class VersionIdentifier {

    public VersionIdentifier() {
    }

    public static Object UNORUNTIMEDATA = null;
}
