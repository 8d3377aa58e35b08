/*
 * Byte codes 0 to 3 for how a sound ended, with NOTHING at 0.
 */
package com.sun.star.portal.client;

public interface SoundNotification {
public static final byte NOTHING = 0;
public static final byte SUCCESS = 1;
public static final byte ABORTED = 2;
public static final byte ERROR = 3;
}
