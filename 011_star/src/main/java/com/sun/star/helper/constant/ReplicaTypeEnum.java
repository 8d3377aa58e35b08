/*
 * Replica flags: dbRepMakePartial is 1 and dbRepMakeReadOnly is 2. They are separate bits and
 * together give 3.
 */
package com.sun.star.helper.constant;

public interface ReplicaTypeEnum {

    public static final int dbRepMakePartial = 1;

    public static final int dbRepMakeReadOnly = 2;

}
