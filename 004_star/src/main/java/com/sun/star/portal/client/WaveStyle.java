/*
 * Byte codes 1 to 3 for a wave style, running from FLAT to NORMAL.
 */
package com.sun.star.portal.client;

public interface WaveStyle {
public static final byte FLAT = 1;
public static final byte SMALL = 2;
public static final byte NORMAL = 3;
}
