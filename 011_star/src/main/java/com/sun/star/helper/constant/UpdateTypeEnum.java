/*
 * Update type codes: regular is 1, current record is 2 and batch is 4.
 */
package com.sun.star.helper.constant;

public interface UpdateTypeEnum {

    public static final int dbUpdateBatch = 4;

    public static final int dbUpdateCurrentRecord = 2;

    public static final int dbUpdateRegular = 1;

}
