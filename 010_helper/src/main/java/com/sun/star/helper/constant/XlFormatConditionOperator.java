/*
 * Eight comparison-operator codes using each of 1 through 8 once. Zero is unassigned, so it cannot
 * be mistaken for xlBetween.
 */
package com.sun.star.helper.constant;

public interface XlFormatConditionOperator
{
    //----- Constant -----
    int xlBetween           = 0x00000001;
    int xlEqual             = 0x00000003;
    int xlGreater           = 0x00000005;
    int xlGreaterEqual      = 0x00000007;
    int xlLess              = 0x00000006;
    int xlLessEqual         = 0x00000008;
    int xlNotBetween        = 0x00000002;
    int xlNotEqual          = 0x00000004;
}
