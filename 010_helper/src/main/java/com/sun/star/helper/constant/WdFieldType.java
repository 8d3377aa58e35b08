package com.sun.star.helper.constant;

/**
 * Field types handled when a field is added.
 */
public interface WdFieldType
{
    //----- Constant -----
    int wdFieldDate         = 31;
    int wdFieldPage         = 33;
    int wdFieldSectionPages = 60;
}
