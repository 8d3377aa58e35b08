package com.sun.star.helper.constant;

/**
 * Consolidation-function codes, each negative except xlUnknown at 0x3e8, which is 1000.
 */
public interface XlConsolidationFunction
{
    //----- Constant -----
    int xlAverage       = -4106;
    int xlCount         = -4112;
    int xlCountNums     = -4113;
    int xlMax           = -4136;
    int xlMin           = -4139;
    int xlProduct       = -4149;
    /**
     * Same value as xlErrorBarTypeStDev, -4155.
     */
    int xlStDev         = -4155;
    int xlStDevP        = -4156;
    int xlSum           = -4157;
    int xlUnknown       = 0x000003e8;
    int xlVar           = -4164;
    int xlVarP          = -4165;
}
