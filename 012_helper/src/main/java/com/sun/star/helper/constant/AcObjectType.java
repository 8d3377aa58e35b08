/*
 * Names object-kind codes that fill 0 to 10 with no gaps, plus acDefault at -1.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Object Type Table
 *
 */
public interface AcObjectType{

    /**
     * acTable, acQuery, acForm, acServerView, acStoredProcedure and acFunction carry the same
     * numbers as their counterparts in AcDataObjectType.
     */
    public static final int acDataAccessPage = 6;
    /**
     * The only negative value, so it cannot collide with any of the 0 to 10 codes.
     */
    public static final int acDefault = -1;
    public static final int acDiagram = 8;
    public static final int acForm = 2;
    public static final int acFunction = 10;
    public static final int acMacro = 4;
    public static final int acModule = 5;
    public static final int acQuery = 1;
    public static final int acReport = 3;
    public static final int acServerView = 7;
    public static final int acStoredProcedure = 9;
    public static final int acTable = 0;

}
