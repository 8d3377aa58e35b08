package com.sun.star.helper.constant;

/**
 * A structure specifying Office Animation Command Type
 */
public interface MsoAnimCommandType {

    /**
     * Zero, the int default, selects the event command type.
     */
    int msoAnimCommandTypeCall = 1;
    int msoAnimCommandTypeEvent = 0;
    int msoAnimCommandTypeVerb = 2;

}
