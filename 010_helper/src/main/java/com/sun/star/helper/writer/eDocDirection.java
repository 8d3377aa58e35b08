/*
 * Wraps the document direction constants as a UNO enum. It has exactly two shared instances, Left
 * (0) and Right (1), and Left is the default.
 */
package com.sun.star.helper.writer;

/**
 * A thin-wrapper class for the <code>eDocDirection</code> constants.
 */
public final class eDocDirection extends com.sun.star.uno.Enum {
    private eDocDirection(int value) {
        super(value);
    }

    public final static int Left_value = 0;
    public final static eDocDirection Left = new eDocDirection(Left_value);

    public final static int Right_value = 1;
    public final static eDocDirection Right = new eDocDirection(Right_value);

    public static eDocDirection getDefault() {
        return Left;
    }

    /**
     * Returns the shared instance for 0 or 1. Any other value gives null, so callers must check
     * the result.
     */
    public static eDocDirection fromInt(int value) {
        switch(value) {
        case 0: return Left;
        case 1: return Right;
        default: return null;
        }
    }
}
