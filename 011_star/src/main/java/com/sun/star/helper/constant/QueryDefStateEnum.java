/*
 * QueryDef state codes: dbQPrepare is 1 and dbQUnprepare is 2.
 */
package com.sun.star.helper.constant;

public interface QueryDefStateEnum {

    public static final int dbQPrepare = 1;

    public static final int dbQUnprepare = 2;

}
