/*
 * Bit flags: dbEncrypt 2, dbDecrypt 4 and the version values 1, 8, 16, 32 and 64 are distinct
 * powers of two, so they OR together without overlap.
 */
package com.sun.star.helper.constant;

public interface DatabaseTypeEnum
{

    public final static int dbDecrypt = 4;
    public final static int dbEncrypt = 2;
    public final static int dbVersion10 = 1;
    public final static int dbVersion11 = 8;
    public final static int dbVersion20 = 16;
    public final static int dbVersion30 = 32;
    public final static int dbVersion40 = 64;
}
