/*
 * Relation attribute flags. Each is a distinct power of two, from 1 (2^0) up to 33554432 (2^25),
 * so they combine by OR; for example, dbRelationUnique|dbRelationUpdateCascade = 1|256 = 257.
 */
package com.sun.star.helper.constant;

public interface RelationAttributeEnum {

    public static final int dbRelationDeleteCascade = 4096;

    public static final int dbRelationDontEnforce = 2;

    public static final int dbRelationInherited = 4;

    public static final int dbRelationLeft = 16777216;

    public static final int dbRelationRight = 33554432;

    public static final int dbRelationUnique = 1;

    public static final int dbRelationUpdateCascade = 256;

}
