/*
 * Window state codes, each a distinct single bit: 1, 2, 4 and 8.
 */
package com.sun.star.portal.client;

public interface WindowState {
public static final int NORMAL = 1;
public static final int MINIMIZED = 2;
public static final int MAXIMIZED = 4;
public static final int ROLLUP = 8;
}
