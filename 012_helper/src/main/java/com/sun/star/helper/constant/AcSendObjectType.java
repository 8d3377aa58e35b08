/*
 * Names object kinds for sending, each sharing its number with the like-named AcObjectType
 * constant, and 4 has no constant.
 */
package com.sun.star.helper.constant;

/**
 * A structure specifying Access Send Object Type Table
 *
 */
public interface AcSendObjectType{

    public static final int acSendDataAccessPage = 6;
    public static final int acSendForm = 2;
    public static final int acSendModule = 5;
    /**
     * acSendNoObject is the only negative value.
     */
    public static final int acSendNoObject = -1;
    public static final int acSendQuery = 1;
    public static final int acSendReport = 3;
    public static final int acSendTable = 0;
}
