/*
 * Names object kinds for output, each with the same number as the like-named constant in
 * AcObjectType.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Output Object Type Table
 *
 */
public interface AcOutputObjectType{

    /**
     * Values 4 and 8, used by acMacro and acDiagram in AcObjectType, have no constant here, and
     * neither does AcObjectType's -1.
     */
    public static final int acOutputDataAccessPage = 6;
    public static final int acOutputForm = 2;
    public static final int acOutputFunction = 10;
    public static final int acOutputModule = 5;
    public static final int acOutputQuery = 1;
    public static final int acOutputReport = 3;
    public static final int acOutputServerView = 7;
    public static final int acOutputStoredProcedure = 9;
    public static final int acOutputTable = 0;

}
