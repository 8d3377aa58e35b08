package com.sun.star.helper.constant;

/**
 * Operation applied between pasted and existing values.
 */
public interface XlPasteSpecialOperation
{
    //----- Constant -----
    int xlPasteSpecialOperationAdd      = 2;
    int xlPasteSpecialOperationDivide   = 5;
    int xlPasteSpecialOperationMultiply = 4;
    int xlPasteSpecialOperationNone     = -4142;
    int xlPasteSpecialOperationSubtract = 3;
}
