/*
 * File attribute flags. Each is a distinct bit from 1 to 64 and vbNormal is 0, so a hidden
 * read-only file gives 2|1 = 3.
 */
package com.sun.star.helper.constant;

public interface VbFileAttribute {

    public static final int vbAlias = 64;

    public static final int vbArchive = 32;

    public static final int vbDirectory = 16;

    public static final int vbHidden = 2;

    public static final int vbNormal = 0;

    public static final int vbReadOnly = 1;

    public static final int vbSystem = 4;

    public static final int vbVolume = 8;

}
