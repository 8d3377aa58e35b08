/*
 * Update criteria codes, each a distinct power of two from 1 to 32: key 1, mod values 2, all
 * columns 4, timestamp 8, delete-insert 16 and update 32.
 */
package com.sun.star.helper.constant;

public interface UpdateCriteriaEnum {

    public static final int dbCriteriaAllCols = 4;

    public static final int dbCriteriaDeleteInsert = 16;

    public static final int dbCriteriaKey = 1;

    public static final int dbCriteriaModValues = 2;

    public static final int dbCriteriaTimestamp = 8;

    public static final int dbCriteriaUpdate = 32;

}
