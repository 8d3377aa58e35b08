/*
 * Mouse activation codes: click is 1 and mouse-over is 2.
 */
package com.sun.star.helper.constant;

public interface PpMouseActivation {

    public static final int ppMouseClick = 1;

    public static final int ppMouseOver = 2;

}
