package com.sun.star.helper.constant;

/**
 * Specifies the period in which a file was last modified.
 */
public interface MsoLastModified {
    /**
     * Any time.
     */
    int msoLastModifiedAnyTime = 7;
    /**
     * Last month.
     */
    int msoLastModifiedLastMonth = 5;
    /**
     * Last week.
     */
    int msoLastModifiedLastWeek = 3;
    /**
     * This month.
     */
    int msoLastModifiedThisMonth = 6;
    /**
     * This week.
     */
    int msoLastModifiedThisWeek = 4;
    /**
     * Today.
     */
    int msoLastModifiedToday = 2;
    /**
     * Yesterday.
     */
    int msoLastModifiedYesterday = 1;
}
