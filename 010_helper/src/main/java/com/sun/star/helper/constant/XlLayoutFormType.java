/*
 * Two layout codes; xlTabular is 0, so zero is a real choice.
 */
package com.sun.star.helper.constant;

public interface XlLayoutFormType
{
    //----- Constant -----
    int xlOutline           = 0x00000001;
    int xlTabular           = 0x00000000;
}
