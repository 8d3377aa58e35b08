/*
 * Five int priority levels, ordered by value from adPriorityLowest at 1 to adPriorityHighest at 5,
 * so comparing values by size follows the names.
 */
package com.sun.star.helper.constant;

public interface ADCPROP_ASYNCTHREADPRIORITY_ENUM
{

    public final static int adPriorityAboveNormal = 4;
    public final static int adPriorityBelowNormal = 2;
    public final static int adPriorityHighest = 5;
    public final static int adPriorityLowest = 1;
    public final static int adPriorityNormal = 3;
}
