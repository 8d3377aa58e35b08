/*
 * Eight error-check codes using each of 1 through 8 once, so the code minus one indexes an
 * eight-slot array; xlEvaluateToError, 1, takes slot 0.
 */
package com.sun.star.helper.constant;

public interface XlErrorChecks
{
    //----- Constant -----
    int xlEmptyCellReferences       = 0x00000007;
    int xlEvaluateToError           = 0x00000001;
    int xlInconsistentFormula       = 0x00000004;
    int xlListDataValidation        = 0x00000008;
    int xlNumberAsText              = 0x00000003;
    int xlOmittedCells              = 0x00000005;
    int xlTextDate                  = 0x00000002;
    int xlUnlockedFormulaCells      = 0x00000006;
}
