/*
 * Three cube field-type codes numbered 1 to 3, each used once.
 */
package com.sun.star.helper.constant;

public interface XlCubeFieldType
{
    //----- Constant -----
    int xlHierarchy            = 0x00000001;
    int xlMeasure              = 0x00000002;
    int xlSet                  = 0x00000003;
}
