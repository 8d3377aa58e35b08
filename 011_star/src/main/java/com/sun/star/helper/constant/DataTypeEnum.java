/*
 * Data type codes from 1 through 23, each value used once, but 13 and 14 are unassigned, so a
 * table indexed by value needs empty slots there.
 */
package com.sun.star.helper.constant;

public interface DataTypeEnum
{

    public final static int dbBigInt = 16;
    public final static int dbBinary = 9;
    public final static int dbBoolean = 1;
    public final static int dbByte = 2;
    public final static int dbChar = 18;
    public final static int dbCurrency = 5;
    public final static int dbDate = 8;
    public final static int dbDecimal = 20;
    public final static int dbDouble = 7;
    public final static int dbFloat = 21;
    /**
     * dbGUID at 15 starts the run after the unused 13 and 14, which continues unbroken to
     * dbTimeStamp at 23.
     */
    public final static int dbGUID = 15;
    public final static int dbInteger = 3;
    public final static int dbLong = 4;
    public final static int dbLongBinary = 11;
    public final static int dbMemo = 12;
    public final static int dbNumeric = 19;
    public final static int dbSingle = 6;
    public final static int dbText = 10;
    public final static int dbTime = 22;
    public final static int dbTimeStamp = 23;
    public final static int dbVarBinary = 17;
}
