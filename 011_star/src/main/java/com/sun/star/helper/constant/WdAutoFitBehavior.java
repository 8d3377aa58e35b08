package com.sun.star.helper.constant;

/**
 * wdAutoFitFixed is zero, so an unset int field means a fixed column width.
 */
public interface WdAutoFitBehavior
{
    public static final int wdAutoFitContent = 1;
    /**  Sets the column width to the value specified in the Column Width box. */
    public static final int wdAutoFitFixed = 0;
    public static final int wdAutoFitWindow = 2;
}
