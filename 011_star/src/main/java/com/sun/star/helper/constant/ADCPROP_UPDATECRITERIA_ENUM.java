/*
 * Four distinct int codes covering 0 through 3; adCriteriaKey at 0 matches an int field's default
 * value.
 */
package com.sun.star.helper.constant;

public interface ADCPROP_UPDATECRITERIA_ENUM
{

    public final static int adCriteriaAllCols = 1;
    public final static int adCriteriaKey = 0;
    public final static int adCriteriaTimeStamp = 3;
    public final static int adCriteriaUpdCols = 2;
}
