/*
 * Defines sound result codes as byte constants 0 to 11, consecutive and distinct, with SUCCESS at
 * 0 and each other value naming one kind of failure.
 */
package com.sun.star.portal.client;

public interface SoundError {
public static final byte SUCCESS = 0;
public static final byte GENERAL_ERROR = 1;
public static final byte CANNOT_LOAD_DRIVER = 2;
public static final byte DEVICE_LOCKED = 3;
public static final byte SOUND_NOT_FOUND = 4;
public static final byte HARDWARE_ERROR = 5;
public static final byte OUT_OF_MEMORY = 6;
public static final byte UNSUPPORTED_FUNCTION = 7;
public static final byte DEVICE_NOT_FOUND = 8;
public static final byte DEVICE_NOT_READY = 9;
public static final byte CANNOT_READ_SOUND = 10;
public static final byte INVALID_FILE = 11;
}
