/*
 * Window style flags as long constants, each a single bit except SIZEMOVE.
 */
package com.sun.star.portal.client;

public interface WindowStyle {
public static final long CLIPCHILDREN = 1;
public static final long DIALOGCONTROL = 2;
public static final long NODIALOGCONTROL = 4;
public static final long BORDER = 8;
public static final long NOBORDER = 16;
public static final long SIZEABLE = 32;
public static final long LOOK_3D = 64;
public static final long AUTOSIZE = 128;
public static final long MOVEABLE = 256;
public static final long ROLLABLE = 512;
public static final long CLOSEABLE = 1024;
public static final long STANDALONE = 2048;
public static final long APP = 4096;
/**
 * Equals 1L << 32, which is past the int range and fits only in a long; SYSTEMWINDOW below is 1 <<
 * 30.
 */
public static final long SYSTEMFLOATWIN = 4294967296L;
public static final long SYSTEMWINDOW = 1073741824;
/**
 * 288 = 256 + 32, the MOVEABLE and SIZEABLE bits together.
 */
public static final long SIZEMOVE = 288;
}
