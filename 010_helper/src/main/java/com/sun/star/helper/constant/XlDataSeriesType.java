/*
 * Series-type codes 2, 3 and 4 plus the negative -4132 for the linear case; 1 is not used.
 */
package com.sun.star.helper.constant;

public interface XlDataSeriesType
{
    //----- Constant -----
    int xlAutoFill          = 0x00000004;
    int xlChronological     = 0x00000003;
    int xlDataSeriesLinear  = -4132;
    int xlGrowth            = 0x00000002;
}
