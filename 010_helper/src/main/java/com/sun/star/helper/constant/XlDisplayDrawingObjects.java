/*
 * Three display codes; -4104 is also the value of xlFillWithAll.
 */
package com.sun.star.helper.constant;

public interface XlDisplayDrawingObjects
{
    //----- Constant -----
    int xlDisplayShapes     = -4104;
    int xlHide              = 0x00000003;
    int xlPlaceholders      = 0x00000002;
}
