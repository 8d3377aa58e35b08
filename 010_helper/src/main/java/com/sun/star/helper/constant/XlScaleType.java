package com.sun.star.helper.constant;

/**
 * Linear or logarithmic axis scale.
 */
public interface XlScaleType
{
    //----- Constant -----
    int xlScaleLinear      = -4132;
    int xlScaleLogarithmic = -4133;
}
